// Stand-in for the ads SDK's internal request envelope (not served): carries the request payload.
package unnamed;

public class RequestEnvelope {
    public final Object payload;

    public RequestEnvelope(Object payload) {
        this.payload = payload;
    }
}
