// Stand-in for the ads SDK's internal source of scheduled work (not served): the executor it runs on.
package unnamed;

public class ScheduledSource {
    public final CallerExecutor executor;

    public ScheduledSource(CallerExecutor executor) {
        this.executor = executor;
    }
}
