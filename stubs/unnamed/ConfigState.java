// Stand-in for the Google Mobile Ads SDK's internal shown state of an ad (not served): its status;
// refresh wakes the threads waiting on it for a change.
package unnamed;

public final class ConfigState {
    public int status;

    public synchronized void refresh() {
        notifyAll();
    }
}
