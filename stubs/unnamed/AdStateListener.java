// Stand-in for the Google Mobile Ads SDK's internal full-screen ad state listener (not served).
package unnamed;

public interface AdStateListener {
    void onAdFailedToShow(AdError error);

    void onRewarded(RewardItem item);

    void onVideoStarted();

    void onVideoCompleted();

    void onAdResumed();
}
