// Stand-in for the Google Mobile Ads SDK's task dispatcher (not served): the owner of the service
// that a DeliverTask hands its result to.
package unnamed;

public final class TaskDispatcher {
    public final TaskService service;

    public TaskDispatcher(TaskService service) {
        this.service = service;
    }
}
