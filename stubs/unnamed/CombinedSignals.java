// Stand-in for the Google Mobile Ads SDK's combined signal set (not served): the primary signals with
// the extra signals' data and extras.
package unnamed;

public final class CombinedSignals {
    public final PrimarySignals primary;
    public final Object data;
    public final Object extras;

    public CombinedSignals(PrimarySignals primary, Object data, Object extras) {
        this.primary = primary;
        this.data = data;
        this.extras = extras;
    }
}
