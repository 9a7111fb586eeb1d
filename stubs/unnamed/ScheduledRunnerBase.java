// Stand-in for the Google Mobile Ads SDK's base of scheduled task runners (not served): keeps what
// it is built with.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public class ScheduledRunnerBase {
    public final TaskSource source;
    public final ScheduledExecutorService executor;
    public final TaskConfig config;

    public ScheduledRunnerBase(TaskSource source, ScheduledExecutorService executor, TaskConfig config) {
        this.source = source;
        this.executor = executor;
        this.config = config;
    }
}
