// Stand-in for one of the ads SDK's protocol-buffer messages (not served): z() gives its default
// instance.
package com.google.android.gms.internal.ads;

public final class h {
    private static final h DEFAULT_INSTANCE = new h();

    public static h z() {
        return DEFAULT_INSTANCE;
    }
}
