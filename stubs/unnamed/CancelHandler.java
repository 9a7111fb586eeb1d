// Stand-in for the AndroidX operation whose cancel() a cancellation signal triggers (its real owner
// is not reachable from this package): only the call that CancelListenerAdapter makes.
package unnamed;

public interface CancelHandler {
    void cancel();
}
