// Stand-in for the ads SDK's internal server response (not served): the request part it answers.
package unnamed;

public class ServerResponse {
    public final RequestPart requestPart;

    public ServerResponse(RequestPart requestPart) {
        this.requestPart = requestPart;
    }

    public static class RequestPart {
        public final Object parameters;

        public RequestPart(Object parameters) {
            this.parameters = parameters;
        }
    }
}
