// Stand-in for the ads SDK's internal service host (not served): its message queue.
package unnamed;

public class ServiceHost {
    public static int CODE;
    public final MessageQueue queue = new MessageQueue();
}
