// Stand-in for the Google Mobile Ads SDK's internal tracker of load error codes (not served): its
// statistics, and the pattern of error messages that carry an HTTP status code.
package unnamed;

import java.util.regex.Pattern;

public final class ErrorCodeTracker {
    public static final Pattern codePattern = Pattern.compile("HTTP request failed with code (.+)");

    public final LoadStats stats = new LoadStats();
}
