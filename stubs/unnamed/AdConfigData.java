// Stand-in for the Google Mobile Ads SDK's internal ad configuration parcel (not served); opaque to
// its callers, it carries no fields of its own here.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdConfigData implements Parcelable {
    public static final Creator<AdConfigData> CREATOR = new Creator<AdConfigData>() {
        @Override
        public AdConfigData createFromParcel(Parcel in) {
            return new AdConfigData();
        }

        @Override
        public AdConfigData[] newArray(int size) {
            return new AdConfigData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
