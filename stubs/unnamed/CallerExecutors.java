// Stand-in for the ads SDK's internal holder of shared executors (not served).
package unnamed;

public final class CallerExecutors {
    public static final CallerExecutor shared = new CallerExecutor();
}
