// Stand-in for a bundled ExoPlayer copy's analytics listener call (not served under this shape):
// which listener call the event makes.
package unnamed;

public final class AnalyticsEventCall {
    public final int kind;

    public AnalyticsEventCall(int kind) {
        this.kind = kind;
    }
}
