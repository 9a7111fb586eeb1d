// Stand-in for a bundled ExoPlayer copy's player internals (not served under this shape): its
// analytics collector.
package unnamed;

public final class AnalyticsOwner {
    public final AnalyticsDispatcher analytics;

    public AnalyticsOwner(AnalyticsDispatcher analytics) {
        this.analytics = analytics;
    }
}
