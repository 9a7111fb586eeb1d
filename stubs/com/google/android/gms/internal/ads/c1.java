// Stand-in for the Google Mobile Ads SDK's internal report batch message (obfuscated c1, not
// served): the entries appended so far.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class c1 {
    public final List<b1> entries = new ArrayList<>();

    /** The number of entries. */
    public int x() {
        return entries.size();
    }

    public static void C(c1 m, b1 entry) {
        m.entries.add(entry);
    }
}
