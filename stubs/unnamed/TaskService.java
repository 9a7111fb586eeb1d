// Stand-in for the Google Mobile Ads SDK's task service (not served): holds the handler that
// results are delivered to.
package unnamed;

public final class TaskService {
    public final TaskHandler handler;

    public TaskService(TaskHandler handler) {
        this.handler = handler;
    }
}
