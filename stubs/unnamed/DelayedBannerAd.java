// Stand-in for the Google Mobile Ads SDK's internal delayed banner ad (not served): its component
// and listener.
package unnamed;

public final class DelayedBannerAd {
    public final BannerComponent component;
    public final BannerListener listener;

    public DelayedBannerAd(BannerComponent component, BannerListener listener) {
        this.component = component;
        this.listener = listener;
    }
}
