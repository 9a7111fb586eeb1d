// Stand-in for the Google Mobile Ads SDK's internal offline-notification callback (not
// served); opaque to its callers.
package unnamed;

public interface OfflineNotificationCallback {
}
