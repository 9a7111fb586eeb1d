// Stand-in for the Google Mobile Ads SDK's internal app event listener (not served).
package unnamed;

public interface AppEventListener {
    void onAppEvent(String name, String data);
}
