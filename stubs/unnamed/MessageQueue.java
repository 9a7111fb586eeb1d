// Stand-in for the ads SDK's internal event queue (not served): post queues an event under its
// code, flush runs the queued events in order.
package unnamed;

import java.util.ArrayDeque;

public final class MessageQueue {
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();

    public void post(int code, Runnable event) {
        pending.add(event);
    }

    public void flush() {
        Runnable event;
        while ((event = pending.poll()) != null) {
            event.run();
        }
    }
}
