// Stand-in for the Google Mobile Ads SDK's internal offline-notification presenter (not
// served): told when its dialog is dismissed for an ad unit.
package unnamed;

public interface OfflineNotificationPresenter {
    void onDismissed(String adUnitId);
}
