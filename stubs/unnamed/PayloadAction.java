// Stand-in for the Google Mobile Ads SDK's internal listener call with a payload (not served):
// called on a listener, it hands the payload, a reward, to the listener's onRewarded.
package unnamed;

public final class PayloadAction implements ListenerAction {
    public final int kind;
    public final Object payload;

    public PayloadAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void deliverError(Object listener) {
        ((AdStateListener) listener).onRewarded((RewardItem) payload);
    }
}
