// Stand-in for the Google Mobile Ads SDK's internal listener call (not served): tells a full-screen
// callback that the ad failed to show.
package unnamed;

public final class ShowErrorAction implements ListenerAction {
    public final int kind;
    public final AdError payload;

    public ShowErrorAction(int kind, AdError payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void deliverError(Object listener) {
        ((FullScreenCallback) listener).onShowFailed(payload);
    }
}
