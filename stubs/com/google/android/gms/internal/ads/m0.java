// Stand-in for one of the Google Mobile Ads SDK's protobuf-lite messages (not served; the build's
// optimizer named it m0): its default instance.
package com.google.android.gms.internal.ads;

public final class m0 {
    private static final m0 DEFAULT_INSTANCE = new m0();

    public static m0 x() {
        return DEFAULT_INSTANCE;
    }
}
