// Stand-in for the ads SDK's internal listener event (not served): what a ListenerDispatcher hands
// to one listener.
package unnamed;

public interface ListenerEvent {
    void deliverTo(Object listener);
}
