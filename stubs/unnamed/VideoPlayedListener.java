// Stand-in for the Google Mobile Ads SDK's internal video listener (not served).
package unnamed;

public interface VideoPlayedListener {
    void onVideoPlayed();
}
