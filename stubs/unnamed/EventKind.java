// Stand-in for the Google Mobile Ads SDK's internal event kind (not served); opaque to its callers.
package unnamed;

public final class EventKind {
}
