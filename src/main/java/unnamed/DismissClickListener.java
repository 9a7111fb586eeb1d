/*
 * A dialog button listener. On a click it tells the presenter that the ad unit was dismissed,
 * reports a dialog event with dialog_action set to dismiss through OfflineNotificationReporter,
 * and then runs the optional dismiss callback.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.HashMap;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    
    public final OfflineNotificationPresenter presenter;
    public final Activity activity;
    public final OfflineNotificationCallback callback;
    public final EventTracker tracker;
    public final String adUnitId;
    public final DismissCallback dismissCallback;

    public DismissClickListener(OfflineNotificationPresenter adPresenter, String adUnitId, Activity activity, OfflineNotificationCallback callback, EventTracker tracker, DismissCallback dismissCallback) {
        this.presenter = adPresenter;
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.callback = callback;
        this.tracker = tracker;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The presenter hears of the dismissal before the event is reported, and the callback runs
        // last.
        this.presenter.onDismissed(this.adUnitId);

        HashMap<String, String> params = new HashMap<>();
        params.put("dialog_action", "dismiss");
        OfflineNotificationReporter.reportDialogEvent(this.activity, this.callback, this.tracker, this.presenter, this.adUnitId, "rtsdc", params);

        // dismissCallback may be null; in that case only the notice and the report happen.
        if (dismissCallback != null) {
            dismissCallback.onDismissed();
        }
    }
}
