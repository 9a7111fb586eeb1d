// Stand-in for the Google Mobile Ads SDK's listener set (not served): applies a callback to each of
// its listeners.
package unnamed;

import java.util.Set;

public class ListenerDispatcher {
    public final Set listeners;

    public ListenerDispatcher(Set listeners) {
        this.listeners = listeners;
    }

    public final void dispatch(ListenerAction action) {
        for (Object listener : listeners) {
            action.deliverError(listener);
        }
    }
}
