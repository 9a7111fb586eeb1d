// Stand-in for the Google Mobile Ads SDK's internal dismiss callback (not served).
package unnamed;

public interface DismissCallback {
    void onDismissed();
}
