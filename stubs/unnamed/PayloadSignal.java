// Stand-in for the Google Mobile Ads SDK's payload signal (not served): the kind of signal and the
// provider whose payload it carries.
package unnamed;

public final class PayloadSignal {
    public final int kind;
    public final Object owner;

    public PayloadSignal(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
