// Stand-in for the Google Mobile Ads SDK's internal ad load listener (not served).
package unnamed;

public interface AdLoadListener {
    void notifyFailure(AdError error);
}
