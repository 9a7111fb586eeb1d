// Stand-in for the ads SDK's internal listener dispatcher (not served): holds listeners paired with
// their executors (ProviderWrapper) and hands each dispatched event to every listener on its
// executor.
package unnamed;

import java.util.Set;

public class ListenerDispatcher {
    public final Set listeners;

    public ListenerDispatcher(Set listeners) {
        this.listeners = listeners;
    }

    public final synchronized void dispatch(ListenerEvent event) {
        for (Object item : listeners) {
            ProviderWrapper pair = (ProviderWrapper) item;
            pair.executor.execute(() -> event.deliverTo(pair.listener));
        }
    }
}
