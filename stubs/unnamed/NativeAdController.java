// Stand-in for the ads SDK's internal native ad controller (not served): records what was asked of
// it; an impression is recorded once.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class NativeAdController {
    public final ListenerHolder listenerHolder = new ListenerHolder();
    public final Supplier<MediaContentInterface> mediaContentSource;
    public final List<Bundle> clicks = new ArrayList<>();
    public final List<Bundle> touches = new ArrayList<>();
    public Bundle impression;
    public boolean destroyed;
    public boolean unconfirmedClickCancelled;

    public NativeAdController(Supplier<MediaContentInterface> mediaContentSource) {
        this.mediaContentSource = mediaContentSource;
    }

    public void destroy() {
        destroyed = true;
    }

    public void performClick(Bundle bundle) {
        clicks.add(bundle);
    }

    public boolean recordImpression(Bundle bundle) {
        if (impression != null) {
            return false;
        }
        impression = bundle;
        return true;
    }

    public void reportTouchEvent(Bundle bundle) {
        touches.add(bundle);
    }

    public void cancelUnconfirmedClick() {
        unconfirmedClickCancelled = true;
    }

    public static class ListenerHolder {
        public EventListener listener;

        public void setListener(EventListener listener) {
            this.listener = listener;
        }
    }
}
