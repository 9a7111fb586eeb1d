package unnamed;

import android.media.metrics.LogSessionId;

public final class LogSessionHolder {
   public final SessionIdWrapper sessionId;

   static {
      // Below API 31 the no-argument constructor is run, and its state check passes only there.
      if (Platform.SDK_INT < 31) {
         new LogSessionHolder();
      } else {
         int unset = SessionIdWrapper.UNSET;
      }
   }

   public LogSessionHolder() {
      this.sessionId = null;
      StreamCloser.checkState(Platform.SDK_INT < 31);
   }

   /**
    * From API 31 a real LogSessionId is wrapped instead.
    */
   public LogSessionHolder(LogSessionId id) {
      SessionIdWrapper wrapper = new SessionIdWrapper(id);
      this.sessionId = wrapper;
   }
}
