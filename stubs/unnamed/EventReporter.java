// Stand-in for the Google Mobile Ads SDK's event reporter (not served), to which the native
// architecture check reports its events and errors.
package unnamed;

public interface EventReporter {
    void reportEvent(int event, String detail);

    void reportError(int event, long duration, Throwable error);
}
