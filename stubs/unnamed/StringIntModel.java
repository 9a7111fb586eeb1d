// Stand-in for a Google Mobile Ads SDK safe parcelable (not served): a label (field 1) and a code
// (field 2).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringIntModel implements Parcelable {
    public final String label;
    public final int code;

    public StringIntModel(String label, int code) {
        this.label = label;
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, label, false);
        SafeParcelWriter.writeInt(parcel, 2, code);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
