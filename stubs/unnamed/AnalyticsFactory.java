// Stand-in for the Google Mobile Ads SDK's internal analytics factory (not served): provides the module's
// analytics binding.
package unnamed;

public final class AnalyticsFactory implements LazyRef {
    public final LazyRef source;
    public final int kind;

    public AnalyticsFactory(LazyRef source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return source.get();
    }
}
