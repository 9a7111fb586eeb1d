// Stand-in for the Google Mobile Ads SDK's client-side attribution info proxy (not served): it wraps
// a binder of another process.
package unnamed;

import android.os.IBinder;

public final class AttributionInfoProxy implements AttributionInfo {
    public final IBinder binder;

    public AttributionInfoProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
