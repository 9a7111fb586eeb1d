// Stand-in for the Google Mobile Ads SDK's device information helper (not served).
package unnamed;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

public final class DeviceInfo {
    /**
     * The SDK runs as a client SDK when it runs in the app's own package rather than in Google Play
     * services.
     */
    public static boolean isClientSdk(Context context) {
        return !GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_PACKAGE.equals(context.getPackageName());
    }
}
