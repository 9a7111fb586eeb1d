// Stand-in for the Google Mobile Ads SDK's internal device information (not served).
package unnamed;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

public final class DeviceInfo {
    /** The device's maker and model, as the SDK's reports describe the device. */
    public static String describe(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * The SDK runs as a client SDK when it runs in the app's own package rather than in Google Play
     * services.
     */
    public static boolean isClientSdk(Context context) {
        return !GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_PACKAGE.equals(context.getPackageName());
    }
}
