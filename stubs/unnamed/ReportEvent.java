// Stand-in for the Google Mobile Ads SDK's internal report event (not served): the values one event
// report carries.
package unnamed;

public final class ReportEvent {
    public int eventType;
    public boolean success;
    public long startMillis;
    public int networkType;
    public int statusCode;
    public int attemptCount;
    public String adUnitId;
    public String requestId;
    public String adapterName;
    public String adFormat;
    public String sessionId;
    public String placement;
    public String errorMessage;
    public long durationMillis;
}
