/*
 * Watches views for visibility and forwards each visibility event to its own listeners. trackView
 * creates one monitor per view and keeps it in a WeakHashMap keyed by the view. It then sets the
 * monitor's check interval on every call, including calls for views already tracked.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Set;
import java.util.WeakHashMap;

public final class ViewabilityTracker extends ListenerDispatcher implements VisibilityListener {
    public final Context context;
    public final AdConfiguration settings;
    public final WeakHashMap trackedViews = new WeakHashMap(1);

    public ViewabilityTracker(Context context, Set configs, AdConfiguration settings) {
        super(configs);
        this.context = context;
        this.settings = settings;
    }

    @Override
    public final synchronized void onEvent(VisibilityEvent event) {
        // Each event is wrapped with the code 3 before dispatch to the listeners given at
        // construction.
        EventCallback notifyEvent = new EventCallback(3, event);
        dispatch(notifyEvent);
    }

    public final synchronized void trackView(View view) {
        ViewVisibilityMonitor tracker = (ViewVisibilityMonitor) this.trackedViews.get(view);
        if (tracker == null) {
            tracker = new ViewVisibilityMonitor(this.context, view);
            // The tracker registers itself so that the monitor's events come back through onEvent.
            tracker.listeners.add(this);
            tracker.configure(3);
            this.trackedViews.put(view, tracker);
        }
        // The flag-driven interval applies only when custom intervals are on in the settings and
        // the flag is enabled; otherwise the default interval is set, even for a view already
        // tracked.
        if (this.settings.useCustomInterval) {

            FlagRegistry registry = FlagRegistry.INSTANCE;

            if (((Boolean) registry.values.get(Flags.visibilityIntervalEnabled)).booleanValue()) {
                long durationMs = ((Long) registry.values.get(Flags.visibilityIntervalMillis)).longValue();
                tracker.intervalTimer.setInterval(durationMs);
                return;
            }
        }
        tracker.intervalTimer.setInterval(ViewVisibilityMonitor.defaultIntervalMillis);
    }
}
