// Stand-in for the Google Mobile Ads SDK's internal listener of ad errors (not served).
package unnamed;

import com.google.android.gms.ads.AdError;

public interface AdErrorListener {
    void onError(AdError error);
}
