// Stand-in for the Google Mobile Ads SDK's internal full-screen content callback (not served).
package unnamed;

public interface FullScreenCallback {
    void onShown();

    void onShowFailed(AdError error);

    void onClicked();

    void onDismissing();

    void onDismissed();
}
