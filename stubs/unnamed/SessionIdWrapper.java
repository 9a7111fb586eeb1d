// Stand-in for ExoPlayer's PlayerId.LogSessionIdApi31 (package-private in exoplayer-core 2.19.1): wraps
// a platform LogSessionId.
package unnamed;

import android.media.metrics.LogSessionId;

public final class SessionIdWrapper {
    public final LogSessionId logSessionId;

    public SessionIdWrapper(LogSessionId logSessionId) {
        this.logSessionId = logSessionId;
    }
}
