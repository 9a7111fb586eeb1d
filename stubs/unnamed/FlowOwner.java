// Stand-in for the Google Mobile Ads SDK's ad request pipeline (not served): it builds the request
// flow and keeps the legacy flow that LegacyFlowMapper falls back to.
package unnamed;

public abstract class FlowOwner {
    public LegacyFlow legacyFlow;

    public abstract Object buildFlow();
}
