// Stand-in for the ads SDK's internal component module (not served): what a component is built from.
package unnamed;

public class ComponentModule {
    public final RtbAdapterWrapper adapterWrapper;
    public final Object extra;

    public ComponentModule(RtbAdapterWrapper adapterWrapper, Object extra) {
        this.adapterWrapper = adapterWrapper;
        this.extra = extra;
    }
}
