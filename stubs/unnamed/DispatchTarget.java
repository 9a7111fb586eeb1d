// Stand-in for the Google Mobile Ads SDK's internal dispatch target (not served); opaque to its
// callers.
package unnamed;

public interface DispatchTarget {
}
