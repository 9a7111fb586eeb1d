// Stand-in for the Google Mobile Ads SDK's internal location parcel (not served); opaque to its
// callers, it carries no fields of its own here.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationData implements Parcelable {
    public static final Creator<LocationData> CREATOR = new Creator<LocationData>() {
        @Override
        public LocationData createFromParcel(Parcel in) {
            return new LocationData();
        }

        @Override
        public LocationData[] newArray(int size) {
            return new LocationData[size];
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
