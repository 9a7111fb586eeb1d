// Stand-in for the Google Mobile Ads SDK's legacy request flow (not served): the cache key it was
// built with and the flow it runs.
package unnamed;

public final class LegacyFlow {
    public final Object cacheKey;
    public final Object flow;

    public LegacyFlow(Object cacheKey, Object flow) {
        this.cacheKey = cacheKey;
        this.flow = flow;
    }
}
