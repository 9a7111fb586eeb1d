// Stand-in for the ads SDK's internal task manager (not served): the service host it posts to.
package unnamed;

public class TaskManager {
    public final ServiceHost service;

    public TaskManager(ServiceHost service) {
        this.service = service;
    }
}
