// Stand-in for the Google Mobile Ads SDK's internal logger (not served): writes to the Android log
// under the tag "Ads".
package unnamed;

import android.util.Log;

public final class AdLog {
    public static final String TAG = "Ads";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String message, Throwable t) {
        Log.d(TAG, message, t);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
