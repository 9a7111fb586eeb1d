// Stand-in for the Google Mobile Ads SDK's internal cache of a loaded signal (not served): the last
// result, and whether a load is running.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SignalCache {
    public volatile SignalResult cached;
    public final AtomicBoolean loading = new AtomicBoolean();
}
