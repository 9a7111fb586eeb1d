// Stand-in for the ads SDK's internal status callback (not served).
package unnamed;

public interface StatusCallback {
    void onStatus();
}
