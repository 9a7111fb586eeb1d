// Stand-in for the Google Mobile Ads SDK's internal offline-notification reporter (obfuscated te3,
// not served): reports a dialog event of an ad unit to the tracker.
package unnamed;

import android.app.Activity;

import java.util.HashMap;

public final class te3 {
    public static void P1(Activity activity, t63 callback, vw3 tracker, je3 presenter, String adUnitId, String event, HashMap<String, String> params) {
        tracker.track(adUnitId, event, params);
    }
}
