// Stand-in for the Google Mobile Ads SDK's internal listener call (not served): hands an ad event
// to an event listener.
package unnamed;

public final class AppEventAction implements ListenerAction {
    public final int kind;
    public final AdEvent payload;

    public AppEventAction(int kind, AdEvent payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void deliverError(Object listener) {
        ((AdEventListener) listener).onAdEvent(payload);
    }
}
