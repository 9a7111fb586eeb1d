// Stand-in for the Google Mobile Ads SDK's internal part of a server response (not served): its
// information object.
package unnamed;

public final class ResponsePart {
    public final Object info;

    public ResponsePart(Object info) {
        this.info = info;
    }
}
