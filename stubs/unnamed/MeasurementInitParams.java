// Stand-in for the measurement SDK's initialization parameters, bundled with the Google Mobile Ads
// SDK (obfuscated, so not served): a Parcelable passed to the service.
package unnamed;

import android.os.Parcelable;

public interface MeasurementInitParams extends Parcelable {
}
