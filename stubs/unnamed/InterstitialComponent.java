// Stand-in for the ads SDK's internal interstitial component (not served): its listeners and the ad.
package unnamed;

public interface InterstitialComponent {
    Object adListener();

    Object adapterListener();

    Object interstitialAd();
}
