/*
 * Holds an optional wrapped media-metrics LogSessionId. One constructor wraps a given id; the
 * other leaves it null and is allowed only below API 31.
 */
package unnamed;

import android.media.metrics.LogSessionId;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class LogSessionHolder {
   public final SessionIdWrapper sessionId;

   static {
      if (Util.SDK_INT < 31) {
         new LogSessionHolder();
      }
   }

   public LogSessionHolder() {
      this.sessionId = null;
      Assertions.checkState(Util.SDK_INT < 31);
   }

   public LogSessionHolder(LogSessionId id) {
      this.sessionId = new SessionIdWrapper(id);
   }
}
