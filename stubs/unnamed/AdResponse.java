// Stand-in for the Google Mobile Ads SDK's internal ad response (not served); opaque to its
// callers.
package unnamed;

public final class AdResponse {
}
