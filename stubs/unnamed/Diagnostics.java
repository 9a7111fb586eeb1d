// Stand-in for the Google Mobile Ads SDK's verbose diagnostics log (not served): writes to the
// Android log under the tag "Ads".
package unnamed;

import android.util.Log;

public final class Diagnostics {
    public static void report(String message) {
        Log.v(AdLog.TAG, message);
    }
}
