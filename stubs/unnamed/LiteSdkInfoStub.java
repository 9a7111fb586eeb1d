// Stand-in for the Google Mobile Ads SDK's lite-SDK info binder stub (not served): reads the
// interface of a binder that lives in this process.
package unnamed;

import android.os.IBinder;

public final class LiteSdkInfoStub {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.ILiteSdkInfo";

    public static ILiteSdkInfo asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A binder from another process gives null here, while generated AIDL stubs wrap it in a
        // proxy.
        return (ILiteSdkInfo) binder.queryLocalInterface(DESCRIPTOR);
    }
}
