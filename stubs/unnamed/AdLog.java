// Stand-in for the Google Mobile Ads SDK's logger (not served): writes to the Android log.
package unnamed;

import android.util.Log;

public final class AdLog {
    public static final String TAG = "Ads";

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
