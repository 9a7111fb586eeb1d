// Stand-in for the Google Mobile Ads SDK's internal response information (not served): the HTTP
// status code and the response time.
package unnamed;

public final class ResponseInfo {
    public final int statusCode;
    public final long responseTime;

    public ResponseInfo(int statusCode, long responseTime) {
        this.statusCode = statusCode;
        this.responseTime = responseTime;
    }
}
