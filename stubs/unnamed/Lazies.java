// Stand-in for the Dagger DoubleCheck.provider that the Google Mobile Ads SDK shades (not served):
// a source that makes its value once and hands that value out from then on.
package unnamed;

public final class Lazies {
    public static LazyRef lazy(DependencySource source) {
        DependencySource cached = CachingSource.cache(source);
        return cached::get;
    }
}
