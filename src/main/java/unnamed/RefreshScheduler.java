/*
 * Keeps at most one pending refresh task on a scheduled executor and records when it will run. A
 * request in seconds is compared with that time so that a refresh is only moved earlier. While
 * paused, a request instead shrinks a stored pending delay. Both public methods are synchronized
 * on the instance, which guards the future and the two time fields.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Schedules refresh executions at the correct time. - if a new refresh interval is set that ends
 * before the pending one, pull it forward
 *
 */
public final class RefreshScheduler extends ListenerDispatcher {

    public final ScheduledExecutorService executor;
    public final TimeSource clock;
    public ScheduledFuture refreshFuture;
    /**
     * -1 means nothing is scheduled; a non-negative clock reading is always greater, so the first
     * request is never skipped.
     */
    public long scheduledTimeMillis = -1L;
    public long pendingDelayMillis = -1L;
    public boolean paused = false;

    public RefreshScheduler(ScheduledExecutorService executor, TimeSource clock) {
        super(Collections.emptySet());
        this.executor = executor;
        this.clock = clock;
    }

    public final synchronized void scheduleRefreshSeconds(int delay) {
        if (delay <= 0) {
            return;
        }
        long delayMillis = TimeUnit.SECONDS.toMillis(delay);
        if (paused) {
            long pending = this.pendingDelayMillis;
            // A pending delay of zero or less means none is stored, and the paused request is
            // dropped; otherwise the smaller value is kept, e.g. pending 30000 with a 10 s request
            // leaves 10000.
            if (pending > 0) {
                if (delayMillis < pending) {
                    pending = delayMillis;
                }
                this.pendingDelayMillis = pending;
                return;
            }
            return;
        }

        if (clock.nowMillis() <= scheduledTimeMillis) {
            // Example: a refresh due in 20 s and a new 30 s request gives 20 <= 30000 ms, so it is
            // skipped; a 5 s request reschedules to 5 s.
            if (scheduledTimeMillis - clock.nowMillis() <= delayMillis) {
                return; //don't reschedule
            }
        }

        scheduleRefreshMillis(delayMillis);
    }

    public final synchronized void scheduleRefreshMillis(long delayMilis) {
        ScheduledFuture scheduledFuture = refreshFuture;
        if (scheduledFuture != null) {
            if (!scheduledFuture.isDone()) {
                refreshFuture.cancel(true);
            }
        }
        // The due time is stored before scheduling, so later requests compare against the new
        // refresh rather than the cancelled one.
        scheduledTimeMillis = clock.nowMillis() + delayMilis;
        refreshFuture = executor.schedule(new RefreshTask(this), delayMilis, TimeUnit.MILLISECONDS);
    }

}
