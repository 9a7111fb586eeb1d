// Stand-in for the Google Mobile Ads SDK's internal listener call (not served): tells an error
// listener that the load failed.
package unnamed;

public final class PrimaryErrorAction implements ListenerAction {
    public final int kind;
    public final AdError payload;

    public PrimaryErrorAction(int kind, AdError payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void deliverError(Object listener) {
        ((ErrorListener) listener).onAdFailedToLoad(payload);
    }
}
