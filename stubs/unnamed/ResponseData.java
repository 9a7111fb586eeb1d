// Stand-in for the Google Mobile Ads SDK's internal ad response parcel (not served); opaque to its
// callers, it carries no fields of its own here.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResponseData implements Parcelable {
    public static final Creator<ResponseData> CREATOR = new Creator<ResponseData>() {
        @Override
        public ResponseData createFromParcel(Parcel in) {
            return new ResponseData();
        }

        @Override
        public ResponseData[] newArray(int size) {
            return new ResponseData[size];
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
