// Stand-in for the Google Mobile Ads SDK's internal server response (not served).
package unnamed;

public final class ServerResponse {
    public final ResponsePart responsePart;

    public ServerResponse(ResponsePart responsePart) {
        this.responsePart = responsePart;
    }
}
