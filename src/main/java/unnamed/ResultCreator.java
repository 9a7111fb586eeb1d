/*
 * Rebuilds a ResultParcel from a SafeParcelable-format Parcel, reading field headers until the end
 * given by the object header: field 2 is read as a String, field 3 as an int, and every other
 * field is skipped by its declared size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        // A missing field leaves its default: a null string or zero.
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header, the field id, are compared.
            switch ((char) readInt) {
                case 2:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Field order does not matter, and a repeated id keeps its last value.
        return new ResultParcel(str, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ResultParcel[i];
    }
}
