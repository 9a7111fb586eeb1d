// Stand-in for the Google Mobile Ads SDK's internal ad loader (not served); opaque to its callers.
// In the ad services graph its factory makes it from the sources that factory holds.
package unnamed;

public final class AdLoader {
    public final Object[] sources;

    public AdLoader(Object[] sources) {
        this.sources = sources;
    }
}
