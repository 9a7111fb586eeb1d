// Stand-in for the Google Mobile Ads SDK's internal report batch entry message (obfuscated b1, not
// served): wraps one event report.
package com.google.android.gms.internal.ads;

import unnamed.MessageBuilder;

public final class b1 {
    public a1 event;

    public static MessageBuilder x() {
        return new MessageBuilder(new b1());
    }

    public static void A(b1 m, a1 event) {
        m.event = event;
    }
}
