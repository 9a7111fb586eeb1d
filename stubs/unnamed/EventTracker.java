// Stand-in for the Google Mobile Ads SDK's internal event tracker (not served): records an
// event of an ad unit with its parameters.
package unnamed;

import java.util.Map;

public interface EventTracker {
    void track(String adUnitId, String event, Map<String, String> params);
}
