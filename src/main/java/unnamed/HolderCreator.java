package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class HolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Only the low 16 bits of each header are the field id. Field 2 is read, and anything else
        // is skipped, so newer writers stay readable.
        int end = ParcelReader.validateObjectHeader(parcel);
        ParcelFileDescriptor parcelFileDescriptor = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    parcelFileDescriptor = ParcelReader.createParcelable(parcel, readInt, ParcelFileDescriptor.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // If field 2 was absent, the descriptor is null.
        return new DescriptorHolder(parcelFileDescriptor);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DescriptorHolder[i];
    }
}
