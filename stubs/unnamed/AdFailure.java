// Stand-in for the Google Mobile Ads SDK's internal load failure (not served); opaque to its
// callers.
package unnamed;

public final class AdFailure {
}
