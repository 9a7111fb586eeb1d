// Stand-in for the Google Mobile Ads SDK's internal ad configuration parcel (not served); opaque to
// its callers, it is a SafeParcelable with no fields of its own here.
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AdConfigData extends AbstractSafeParcelable {
    public static final Creator<AdConfigData> CREATOR = new Creator<AdConfigData>() {
        @Override
        public AdConfigData createFromParcel(Parcel in) {
            SafeParcelReader.ensureAtEnd(in, SafeParcelReader.validateObjectHeader(in));
            return new AdConfigData();
        }

        @Override
        public AdConfigData[] newArray(int size) {
            return new AdConfigData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcelWriter.finishObjectHeader(out, SafeParcelWriter.beginObjectHeader(out));
    }
}
