// Stand-in for the ads SDK's internal store that keeps its clock (not served).
package unnamed;

public class CombinedStore {
    public final Store store;
    public final TimeSource timeSource;

    public CombinedStore(Store store, TimeSource timeSource) {
        this.store = store;
        this.timeSource = timeSource;
    }
}
