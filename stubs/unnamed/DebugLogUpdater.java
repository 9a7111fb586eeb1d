// Stand-in for the Google Mobile Ads SDK's debug-logging updater (not served): it is asked to update
// only when the device's developer settings are on, and turns ad debug logging on.
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class DebugLogUpdater {
    public DebugLogUpdater(Context context) {
    }

    public ListenableFuture<Void> update() {
        synchronized (AdDebugLogging.LOCK) {
            AdDebugLogging.enabled = true;
        }
        return Futures.immediateFuture(null);
    }
}
