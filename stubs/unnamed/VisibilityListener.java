// Stand-in for the Google Mobile Ads SDK's visibility listener (not served).
package unnamed;

public interface VisibilityListener {
    void onEvent(VisibilityEvent event);
}
