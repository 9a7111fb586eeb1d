// Stand-in for the Google Mobile Ads SDK's internal handler of pending events (not served).
package unnamed;

public interface EventHandler {
    void handle(EventKind kind, Object payload);
}
