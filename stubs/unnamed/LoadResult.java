// Stand-in for the Google Mobile Ads SDK's internal load result (not served); opaque to its
// callers.
package unnamed;

public final class LoadResult {
}
