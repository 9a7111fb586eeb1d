// Stand-in for the ads SDK's internal wrapper of a bidding mediation adapter (not served).
package unnamed;

public class RtbAdapterWrapper {
    public final AdConfiguration configuration;
    public final MediationAdapter adapter;
    public final AdFormat format;
    public Object adListener;

    public RtbAdapterWrapper(AdConfiguration configuration, MediationAdapter adapter, AdFormat format) {
        this.configuration = configuration;
        this.adapter = adapter;
        this.format = format;
    }
}
