// Stand-in for the Google Mobile Ads SDK's internal ad event (not served); opaque to its callers.
package unnamed;

public final class AdEvent {
}
