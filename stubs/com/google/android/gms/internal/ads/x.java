// Stand-in for one of the Google Mobile Ads SDK's protobuf-lite messages (not served; the build's
// optimizer named it x): its default instance.
package com.google.android.gms.internal.ads;

public final class x {
    private static final x DEFAULT_INSTANCE = new x();

    public static x x() {
        return DEFAULT_INSTANCE;
    }
}
