// Stand-in for the Google Mobile Ads SDK's ad load tracker (not served): the call that starts it.
package unnamed;

public interface LoadTracker {
    void start();
}
