// Stand-in for the Google Mobile Ads SDK's internal app-settings request (not served): the request
// cannot reach the SDK's servers here, so it is logged.
package unnamed;

import android.content.Context;

public class AdResultHandler {
    public void report(Context context, AdLoader loader, boolean forced, AdSession session, String planId, String adUnitId, Object extra, AdConfig config) {
        AdLog.debug("App settings request for ad unit " + adUnitId + ", session " + planId);
    }
}
