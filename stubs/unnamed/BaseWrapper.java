// Stand-in for the Google Mobile Ads SDK's base wrapper (not served): keeps the request it wraps.
package unnamed;

public class BaseWrapper {
    public final BaseRequest request;

    public BaseWrapper(BaseRequest request) {
        this.request = request;
    }
}
