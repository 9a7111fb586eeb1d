// Stand-in for the Google Mobile Ads SDK's internal ad failure listener (not served).
package unnamed;

public interface FailureListener {
    void onAdFailed(AdError error);
}
