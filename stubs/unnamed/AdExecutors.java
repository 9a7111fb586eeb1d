// Stand-in for the Google Mobile Ads SDK's internal executors (not served): callbacks run on the
// calling thread, work on a pool of daemon threads, scheduled work on one daemon thread.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class AdExecutors {
    private static final ThreadFactory DAEMON = runnable -> {
        Thread thread = new Thread(runnable, "AdWorker");
        thread.setDaemon(true);
        return thread;
    };

    public static final Executor callbackExecutor = Runnable::run;
    public static final ExecutorService workerExecutor = Executors.newCachedThreadPool(DAEMON);
    public static final ScheduledExecutorService scheduledExecutor = Executors.newSingleThreadScheduledExecutor(DAEMON);
}
