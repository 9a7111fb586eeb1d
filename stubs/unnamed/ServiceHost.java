// Stand-in for the ads SDK's internal service host (not served): its message queue.
package unnamed;

public class ServiceHost {
    public final MessageQueue queue = new MessageQueue();
}
