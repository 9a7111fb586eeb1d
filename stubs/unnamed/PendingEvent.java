// Stand-in for the Google Mobile Ads SDK's internal pending event (not served): its kind and
// payload.
package unnamed;

public final class PendingEvent {
    public final Object type;
    public final Object payload;

    public PendingEvent(Object type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
