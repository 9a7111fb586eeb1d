// Stand-in for the Google Mobile Ads SDK's visibility event (not served): whether the view is on
// screen.
package unnamed;

public final class VisibilityEvent {
    public final boolean visible;

    public VisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
