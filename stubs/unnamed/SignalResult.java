// Stand-in for the Google Mobile Ads SDK's internal signal result (not served): a code and the
// signal's values.
package unnamed;

import android.os.Bundle;

public final class SignalResult {
    public final int code;
    public final Bundle values;

    public SignalResult(int code, Bundle values) {
        this.code = code;
        this.values = values;
    }
}
