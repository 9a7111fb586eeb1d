/*
 * Drives the scheduler with a clock the test moves by hand through the now field, and checks when
 * a refresh request replaces the pending one. A request wins only if it would fire sooner than the
 * scheduled one, or if that one is past due. While paused, the scheduler only shortens a pending
 * delay.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.junit.Test;

public class RefreshSchedulerTest {
    long now = 1_000;

    /**
     * The lambda reads now on each call, so assigning now moves the clock.
     */
    final TimeSource clock = () -> now;

    @Test
    public void keepsTheSoonerRefreshAndPullsALaterOneForward() {
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
        try {
            RefreshScheduler scheduler = new RefreshScheduler(executor, clock);
            // A delay of 0 schedules nothing.
            scheduler.scheduleRefreshSeconds(0);
            assertNull(scheduler.refreshFuture);

            scheduler.scheduleRefreshSeconds(30);
            // 1 000 ms now plus 30 s gives 31 000.
            assertEquals(31_000, scheduler.scheduledTimeMillis);
            ScheduledFuture first = scheduler.refreshFuture;

            now = 21_000; // 10 s left: a 30 s request changes nothing, a 5 s one replaces it
            scheduler.scheduleRefreshSeconds(30);
            assertSame(first, scheduler.refreshFuture);
            scheduler.scheduleRefreshSeconds(5);
            // 21 000 plus 5 s is 26 000, before 31 000, so the first future is cancelled and
            // replaced.
            assertEquals(26_000, scheduler.scheduledTimeMillis);
            assertTrue(first.isCancelled());

            now = 30_000; // past due: any request schedules
            scheduler.scheduleRefreshSeconds(60);
            // 26 000 has already passed, so 60 s from 30 000 gives 90 000 even though that is
            // later.
            assertEquals(90_000, scheduler.scheduledTimeMillis);

            // While paused nothing is scheduled; only a shorter pending delay is kept.
            scheduler.paused = true;
            scheduler.scheduleRefreshSeconds(2);
            // The pending delay stays -1: a request only replaces a pending delay it is shorter
            // than, and 2 000 is not shorter than -1.
            assertEquals(-1, scheduler.pendingDelayMillis);
            scheduler.pendingDelayMillis = 8_000;
            scheduler.scheduleRefreshSeconds(2);
            scheduler.scheduleRefreshSeconds(4);
            // 8 000 is cut to 2 000, the later 4 000 is longer and is dropped, and the scheduled
            // time stays at 90 000.
            assertEquals(2_000, scheduler.pendingDelayMillis);
            assertEquals(90_000, scheduler.scheduledTimeMillis);
        } finally {
            executor.shutdownNow();
        }
    }
}
