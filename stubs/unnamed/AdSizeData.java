// Stand-in for the Google Mobile Ads SDK's internal ad size parcel (not served); opaque to its
// callers, it carries no fields of its own here.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdSizeData implements Parcelable {
    public static final Creator<AdSizeData> CREATOR = new Creator<AdSizeData>() {
        @Override
        public AdSizeData createFromParcel(Parcel in) {
            return new AdSizeData();
        }

        @Override
        public AdSizeData[] newArray(int size) {
            return new AdSizeData[size];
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
