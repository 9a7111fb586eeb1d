/*
 * Turns a request failure into a fallback: it logs the failure, reports the cache-key problem,
 * builds a legacy flow from the owner, stores it on the owner and returns it.
 */
package unnamed;

public final class LegacyFlowMapper implements Mapper {
    public final FlowOwner owner;

    public LegacyFlowMapper(FlowOwner flowOwner) {
        this.owner = flowOwner;
    }

    @Override
    public final Object apply(Object obj) {
        AdLog.debug("", (RequestFailure) obj);
        Diagnostics.report("Failed to get a cache key, reverting to legacy flow.");
        FlowOwner flowOwner = this.owner;
        LegacyFlow legacyFlow = new LegacyFlow(null, flowOwner.buildFlow());
        flowOwner.legacyFlow = legacyFlow;
        return legacyFlow;
    }
}
