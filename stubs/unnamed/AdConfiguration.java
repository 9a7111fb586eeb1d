// Stand-in for the ads SDK's internal per-ad configuration from the server (not served).
package unnamed;

import org.json.JSONObject;

public class AdConfiguration {
    public String biddingData;
    public String responseId;
    public JSONObject serverParameters = new JSONObject();
    public boolean useCustomInterval;
}
