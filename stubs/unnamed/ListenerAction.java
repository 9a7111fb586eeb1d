// Stand-in for the Google Mobile Ads SDK's listener callback (not served): what a
// ListenerDispatcher applies to each of its listeners.
package unnamed;

public interface ListenerAction {
    void deliverError(Object listener);
}
