// Stand-in for the Google Mobile Ads SDK's internal reader of the app's install time (not served):
// the package's first install time, or -1 when the package cannot be found.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ContextTimeReader {
    public static final ContextTimeReader INSTANCE = new ContextTimeReader();

    public static long read(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return -1L;
        }
    }
}
