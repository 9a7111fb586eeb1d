// Stand-in for ExoPlayer's Util.SDK_INT as the bundled copy names it (not served under this name):
// the platform's API level.
package unnamed;

import android.os.Build;

public final class PlatformInfo {
    public static final int sdkLevel = Build.VERSION.SDK_INT;
}
