/*
 * Checks the creator that rebuilds a StringIntModel from a safe-parcel in three cases. First, a
 * round trip through the model's own writeToParcel. Second, a hand-built parcel whose unknown
 * field must be skipped. Third, a parcel lacking the object header, which must fail with a
 * ParseException. Each parcel is rewound to position 0 before reading, because writing leaves the
 * position at the end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringIntParcelCreatorTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets its own creator.
     */
    final StringIntParcelCreator creator = new StringIntParcelCreator();

    @Test
    public void readsLabelAndCodeAndSkipsUnknownFields() {
        Parcel parcel = Parcel.obtain();
        new StringIntModel("label", 42).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        StringIntModel model = (StringIntModel) creator.createFromParcel(parcel);
        assertEquals("label", model.label);
        assertEquals(42, model.code);

        parcel = Parcel.obtain();
        // Field 9 is a long the creator does not read. It is written before field 2, so the reader
        // must skip its whole length to reach the int. No string field is written, so label must
        // stay null.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 9, 5L);
        SafeParcelWriter.writeInt(parcel, 2, 3);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        model = (StringIntModel) creator.createFromParcel(parcel);
        assertNull(model.label);
        assertEquals(3, model.code);
    }

    @Test
    public void rejectsAParcelWithoutItsHeader() {
        Parcel parcel = Parcel.obtain();
        // An arbitrary int sits where the object header is expected, followed by a zero, so
        // reading fails before any field is reached.
        parcel.writeInt(0x1234);
        parcel.writeInt(0);
        parcel.setDataPosition(0);
        assertThrows(SafeParcelReader.ParseException.class, () -> creator.createFromParcel(parcel));
    }
}
