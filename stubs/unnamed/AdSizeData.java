// Stand-in for the Google Mobile Ads SDK's internal ad size parcel (not served); opaque to its
// callers, it is a SafeParcelable with no fields of its own here.
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AdSizeData extends AbstractSafeParcelable {
    public static final Creator<AdSizeData> CREATOR = new Creator<AdSizeData>() {
        @Override
        public AdSizeData createFromParcel(Parcel in) {
            SafeParcelReader.ensureAtEnd(in, SafeParcelReader.validateObjectHeader(in));
            return new AdSizeData();
        }

        @Override
        public AdSizeData[] newArray(int size) {
            return new AdSizeData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcelWriter.finishObjectHeader(out, SafeParcelWriter.beginObjectHeader(out));
    }
}
