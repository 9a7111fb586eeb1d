// Stand-in for the Google Mobile Ads SDK's copy of javax.inject.Provider (not served): gives an
// instance on each get.
package unnamed;

public interface LazyRef {
    Object get();
}
