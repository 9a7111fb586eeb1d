/*
 * Builds parcels by hand with SafeParcelWriter and reads them back through two creators. The
 * checks show that fields are matched by their id, not by their position. Each parcel is wrapped
 * in an object header, which finishObjectHeader completes with the object's length. Each parcel is
 * rewound to position 0 before reading, so the creator starts at that header.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** HolderCreator and StringIntEntryCreator: known fields are read, unknown ones skipped. */
@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorsTest {
    @Test
    public void holderCreatorReadsFieldTwoAndSkipsTheRest() throws Exception {
        // A descriptor for a real temp file gives writeParcelable an open descriptor to put into
        // the parcel.
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(File.createTempFile("holder", ".bin"), ParcelFileDescriptor.MODE_READ_ONLY);
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 3 comes before the wanted field 2, so reading the descriptor depends on the
        // unknown field being stepped over.
        SafeParcelWriter.writeInt(parcel, 3, 7);
        SafeParcelWriter.writeParcelable(parcel, 2, descriptor, 0, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        assertNotNull(((DescriptorHolder) new HolderCreator().createFromParcel(parcel)).descriptor);

        Parcel empty = Parcel.obtain();
        // A header with no fields in it leaves descriptor at its default, null.
        SafeParcelWriter.finishObjectHeader(empty, SafeParcelWriter.beginObjectHeader(empty));
        empty.setDataPosition(0);
        assertNull(((DescriptorHolder) new HolderCreator().createFromParcel(empty)).descriptor);
        assertEquals(2, new HolderCreator().newArray(2).length);
    }

    @Test
    public void stringIntEntryCreatorReadsBothFields() {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, 42);
        // Field 9 sits between the two known fields. The last assertion shows that reading still
        // ends exactly at the end of the data, so nothing inside the header is left unread.
        SafeParcelWriter.writeString(parcel, 9, "unknown", false);
        SafeParcelWriter.writeString(parcel, 1, "name", false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        StringIntEntry entry = (StringIntEntry) new StringIntEntryCreator().createFromParcel(parcel);
        assertEquals("name", entry.string);
        assertEquals(42, entry.value);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }
}
