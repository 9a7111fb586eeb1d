// Stand-in for the Google Mobile Ads SDK's internal request message (obfuscated m1, not served):
// only its default instance is used.
package com.google.android.gms.internal.ads;

public final class m1 {
    private static final m1 DEFAULT = new m1();

    public static m1 A() {
        return DEFAULT;
    }
}
