// Stand-in for the Google Mobile Ads SDK's internal device information (not served).
package unnamed;

import android.content.Context;
import android.os.Build;

public final class DeviceInfo {
    /** The device's maker and model, as the SDK's reports describe the device. */
    public static String describe(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
