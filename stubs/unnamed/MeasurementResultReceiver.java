// Stand-in for the measurement SDK's result receiver interface, bundled with the Google Mobile Ads
// SDK (obfuscated, so not served): a Binder interface passed to the service.
package unnamed;

import android.os.IInterface;

public interface MeasurementResultReceiver extends IInterface {
}
