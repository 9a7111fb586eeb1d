// Stand-in for the Google Mobile Ads SDK's internal load state (not served): whether the ad loaded.
package unnamed;

public final class LoadState {
    public volatile boolean loaded;

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
