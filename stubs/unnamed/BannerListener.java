// Stand-in for the Google Mobile Ads SDK's internal banner listener (not served).
package unnamed;

public interface BannerListener {
    void deliverFailure(AdError error);
}
