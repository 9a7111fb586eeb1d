// Stand-in for the Google Mobile Ads SDK's extra signal set (not served): its data and extras.
package unnamed;

public final class ExtraSignals {
    public final Object data;
    public final Object extras;

    public ExtraSignals(Object data, Object extras) {
        this.data = data;
        this.extras = extras;
    }
}
