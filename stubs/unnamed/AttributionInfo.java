// Stand-in for the Google Mobile Ads SDK's attribution info Binder interface (not served).
package unnamed;

import android.os.IInterface;

public interface AttributionInfo extends IInterface {
}
