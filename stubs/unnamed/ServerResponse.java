// Stand-in for the ads SDK's internal server response (not served): the request part it answers
// and the part it got back.
package unnamed;

public class ServerResponse {
    public final RequestPart requestPart;
    public final ResponsePart responsePart;

    public ServerResponse(RequestPart requestPart) {
        this(requestPart, null);
    }

    public ServerResponse(RequestPart requestPart, ResponsePart responsePart) {
        this.requestPart = requestPart;
        this.responsePart = responsePart;
    }

    public static class RequestPart {
        public final Object parameters;

        public RequestPart(Object parameters) {
            this.parameters = parameters;
        }
    }

    public static class ResponsePart {
        public final Object info;

        public ResponsePart(Object info) {
            this.info = info;
        }
    }
}
