// Stand-in for the Google Mobile Ads SDK's internal ad event listener (not served).
package unnamed;

public interface AdEventListener {
    void onAdEvent(AdEvent event);

    void onAdFailedToLoad(int code);
}
