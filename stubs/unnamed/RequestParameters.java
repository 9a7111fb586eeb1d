// Stand-in for the ads SDK's internal request parameters (not served): the ad request sent along.
package unnamed;

public class RequestParameters {
    public final Object adRequest;

    public RequestParameters(Object adRequest) {
        this.adRequest = adRequest;
    }
}
