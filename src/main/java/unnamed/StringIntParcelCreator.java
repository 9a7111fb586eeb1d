/*
 * Rebuilds a StringIntModel from a safe-parcel. It reads field headers up to the object's end
 * position, takes field 1 as the label and field 2 as the code, and skips any other field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Parcel creator for {@link StringIntModel}.
 */
public final class StringIntParcelCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        String label = null;
        int code = 0;
        int validCount = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < validCount) {
            int param = parcel.readInt();
            // The header's low 16 bits hold the field id, so the char cast switches on the id.
            // Fields missing from the parcel keep null and 0.
            switch ((char) param) {
                case 1:
                    label = SafeParcelReader.createString(parcel, param);
                    break;
                case 2:
                    code = SafeParcelReader.readInt(parcel, param);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, param);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, validCount);
        return new StringIntModel(label, code);
    }

    @Override
    public Object[] newArray(int code) {
        return new StringIntModel[code];
    }
}
