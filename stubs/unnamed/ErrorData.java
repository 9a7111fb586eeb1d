// Stand-in for the Google Mobile Ads SDK's internal ad error parcel (not served); opaque to its
// callers, it carries no fields of its own here.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ErrorData implements Parcelable {
    public static final Creator<ErrorData> CREATOR = new Creator<ErrorData>() {
        @Override
        public ErrorData createFromParcel(Parcel in) {
            return new ErrorData();
        }

        @Override
        public ErrorData[] newArray(int size) {
            return new ErrorData[size];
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
