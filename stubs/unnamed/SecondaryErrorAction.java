// Stand-in for the Google Mobile Ads SDK's internal listener call (not served): tells an event
// listener the error code of a failed load.
package unnamed;

public final class SecondaryErrorAction implements ListenerAction {
    public final int kind;
    public final AdError payload;

    public SecondaryErrorAction(int kind, AdError payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void deliverError(Object listener) {
        ((AdEventListener) listener).onAdFailedToLoad(payload.code);
    }
}
