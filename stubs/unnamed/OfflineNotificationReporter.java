// Stand-in for the Google Mobile Ads SDK's internal offline-notification reporter (not
// served): reports a dialog event of an ad unit to the tracker.
package unnamed;

import android.app.Activity;

import java.util.HashMap;

public final class OfflineNotificationReporter {
    public static void reportDialogEvent(Activity activity, OfflineNotificationCallback callback, EventTracker tracker, OfflineNotificationPresenter presenter, String adUnitId, String event, HashMap<String, String> params) {
        tracker.track(adUnitId, event, params);
    }
}
