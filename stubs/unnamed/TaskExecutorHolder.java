// Stand-in for play-services-tasks' internal holder of its direct executor (package-private there).
package unnamed;

public final class TaskExecutorHolder {
    public static final DirectExecutor direct = new DirectExecutor();
}
