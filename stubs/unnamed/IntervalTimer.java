// Stand-in for the Google Mobile Ads SDK's repeating timer (not served): runs a task on the main
// thread now and then once every interval.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class IntervalTimer implements Runnable {
    public final Runnable task;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long intervalMillis;

    public IntervalTimer(Runnable task) {
        this.task = task;
    }

    public void setInterval(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        handler.removeCallbacks(this);
        handler.post(this);
    }

    @Override
    public void run() {
        task.run();
        handler.postDelayed(this, intervalMillis);
    }
}
