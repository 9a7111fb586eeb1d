// Stand-in for the ads SDK's internal bidding state of one load (not served): the mediation
// adapter, the load callback and the ad info.
package unnamed;

public class RtbContext {
    public final Object adapter;
    public final Object callback;
    public final Object info;

    public RtbContext(Object adapter, Object callback, Object info) {
        this.adapter = adapter;
        this.callback = callback;
        this.info = info;
    }
}
