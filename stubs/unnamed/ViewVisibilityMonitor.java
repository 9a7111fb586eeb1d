// Stand-in for the Google Mobile Ads SDK's view visibility monitor (not served): at each tick of
// its timer it checks whether the view is on screen and tells its listeners when that changes.
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ViewVisibilityMonitor implements Runnable {
    public static long defaultIntervalMillis = 200L;

    public final View view;
    public final Set<VisibilityListener> listeners = new CopyOnWriteArraySet<>();
    public final IntervalTimer intervalTimer = new IntervalTimer(this);
    public int mode;
    public Boolean visible;

    public ViewVisibilityMonitor(Context context, View view) {
        this.view = view;
    }

    public void configure(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        boolean shown = view.isShown() && view.getGlobalVisibleRect(new Rect());
        if (visible == null || visible != shown) {
            visible = shown;
            VisibilityEvent event = new VisibilityEvent(shown);
            for (VisibilityListener listener : listeners) {
                listener.onEvent(event);
            }
        }
    }
}
