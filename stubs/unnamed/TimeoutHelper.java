// Stand-in for the ads SDK's internal timeout settings of a deferred result (not served): its
// source, the timeout in milliseconds and the scheduler that enforces it.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public class TimeoutHelper {
    public final ScheduledSource source;
    public final long timeoutMillis;
    public final ScheduledExecutorService scheduler;

    public TimeoutHelper(ScheduledSource source, long timeoutMillis, ScheduledExecutorService scheduler) {
        this.source = source;
        this.timeoutMillis = timeoutMillis;
        this.scheduler = scheduler;
    }
}
