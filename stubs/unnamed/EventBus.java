// Stand-in for the Google Mobile Ads SDK's event bus (not served): the product of its factory in the
// ad services graph, made from the sources that factory holds.
package unnamed;

public final class EventBus {
    public final Object[] sources;

    public EventBus(Object[] sources) {
        this.sources = sources;
    }
}
