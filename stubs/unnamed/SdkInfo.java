// Stand-in for the ads SDK's internal copy of the platform version constant (not served).
package unnamed;

import android.os.Build;

public final class SdkInfo {
    public static final int version = Build.VERSION.SDK_INT;
}
