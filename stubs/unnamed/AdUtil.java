// Stand-in for the ads SDK's internal signal encoder (not served): init() readies it, format()
// writes message bytes as URL-safe Base64 text.
package unnamed;

import android.util.Base64;

public final class AdUtil {
    public static volatile boolean initialized;

    public static void init() {
        initialized = true;
    }

    public static String format(String name, byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
    }
}
