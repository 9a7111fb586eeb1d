/*
 * Writes two objects back to back into one parcel and reads both with one creator. The first
 * object has an unknown field 7 ahead of the known string field 2 and int field 3; the second has
 * a header and no fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultCreatorTest {
    @Test
    public void readsTheStringAndIntSkipsUnknownFieldsAndDefaultsMissingOnes() {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 7, 99);
        SafeParcelWriter.writeString(parcel, 2, "coins", false);
        SafeParcelWriter.writeInt(parcel, 3, 5);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        int emptyHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.finishObjectHeader(parcel, emptyHeader);
        parcel.setDataPosition(0);

        ResultCreator creator = new ResultCreator();
        // The first read must stop at the second header, or the second read would start in the
        // wrong place.
        ResultParcel result = (ResultParcel) creator.createFromParcel(parcel);
        assertEquals("coins", result.str);
        assertEquals(5, result.i);
        ResultParcel empty = (ResultParcel) creator.createFromParcel(parcel);
        assertNull(empty.str);
        // Fields absent from the parcel keep their Java defaults, null and 0.
        assertEquals(0, empty.i);
        parcel.recycle();
    }
}
