/*
 * Rebuilds a DescriptorHolder from a SafeParcelable-format Parcel: the object header gives the end
 * position, then each field header is read in turn, field 2 is taken as a ParcelFileDescriptor and
 * every other field is skipped by its declared size.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class HolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ParcelFileDescriptor parcelFileDescriptor = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id sits in the low 16 bits of the header int, so casting to char keeps
            // only the id.
            switch ((char) readInt) {
                case 2:
                    parcelFileDescriptor = SafeParcelReader.createParcelable(parcel, readInt, ParcelFileDescriptor.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than the end announced by the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // When field 2 never appeared the holder is built with a null descriptor.
        return new DescriptorHolder(parcelFileDescriptor);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DescriptorHolder[size];
    }
}
