// Stand-in for the Google Mobile Ads SDK's ad error factory (not served): an error with its code and
// message.
package unnamed;

import com.google.android.gms.ads.AdError;

public final class AdErrors {
    public static AdError create(int code, String message, AdError cause) {
        return new AdError(code, message);
    }
}
