// Stand-in for one of the Google Mobile Ads SDK's merged callback classes (not served): the kind
// selects which callback it is.
package unnamed;

public final class DispatchListener {
    public final int kind;

    public DispatchListener(int kind) {
        this.kind = kind;
    }
}
