// Stand-in for the Google Mobile Ads SDK's internal listener set of a load (not served).
package unnamed;

public final class LoadListeners {
    public final AdLoadListener adListener;

    public LoadListeners(AdLoadListener adListener) {
        this.adListener = adListener;
    }
}
