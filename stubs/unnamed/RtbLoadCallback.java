// Stand-in for the ads SDK's internal bidding load callback (not served): reports to its load state.
package unnamed;

public class RtbLoadCallback {
    public final RtbContext context;

    public RtbLoadCallback(RtbContext context) {
        this.context = context;
    }
}
