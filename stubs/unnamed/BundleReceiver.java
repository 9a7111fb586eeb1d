// Stand-in for the ads SDK's internal receiver of signal bundles (not served).
package unnamed;

import android.os.Bundle;

public interface BundleReceiver {
    void onBundleResult(Bundle extras, String source);
}
