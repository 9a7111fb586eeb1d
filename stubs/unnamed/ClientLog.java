// Stand-in for the Google Mobile Ads SDK's client-side logger (not served): writes to the Android log
// under the tag "Ads".
package unnamed;

import android.util.Log;

public final class ClientLog {
    public static void debug(String message) {
        Log.d(AdLog.TAG, message);
    }
}
