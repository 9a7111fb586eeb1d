// Stand-in for the Google Mobile Ads SDK's internal event report message (obfuscated a1, not
// served): its fields and static setters, as callers name them.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.MessageBuilder;

public final class a1 {
    public int eventType;
    public boolean success;
    public long startMillis;
    public String os;
    public String name;
    public String deviceDescription;
    public String release;
    public int sdkInt;
    public int networkType;
    public int statusCode;
    public long contextTimestamp;
    public int attemptCount;
    public String adUnitId;
    public String requestId;
    public String adapterName;
    public String adapterVersion;
    public String adFormat;
    public String sessionId;
    public String placement;
    public String errorMessage;
    public long durationMillis;
    public final List<Object> items = new ArrayList<>();

    public static MessageBuilder x() {
        return new MessageBuilder(new a1());
    }

    public static void S(a1 m, int v) { m.eventType = v; }
    public static void B(a1 m, boolean v) { m.success = v; }
    public static void C(a1 m, long v) { m.startMillis = v; }
    /** Sets the fixed operating system field. */
    public static void T(a1 m) { m.os = "Android"; }
    /**
     * This and the other String setters store null as given, unlike protobuf-lite message setters,
     * which throw NullPointerException on null.
     */
    public static void E(a1 m, String v) { m.name = v; }
    public static void F(a1 m, String v) { m.deviceDescription = v; }
    public static void G(a1 m, String v) { m.release = v; }
    public static void H(a1 m, int v) { m.sdkInt = v; }
    public static void U(a1 m, int v) { m.networkType = v; }
    public static void J(a1 m, int v) { m.statusCode = v; }
    public static void K(a1 m, long v) { m.contextTimestamp = v; }
    public static void V(a1 m, int v) { m.attemptCount = v; }
    public static void L(a1 m, String v) { m.adUnitId = v; }
    public static void M(a1 m, String v) { m.requestId = v; }
    public static void N(a1 m, String v) { m.adapterName = v; }
    public static void O(a1 m, String v) { m.adapterVersion = v; }
    public static void P(a1 m, String v) { m.adFormat = v; }
    public static void A(a1 m, String v) { m.sessionId = v; }
    public static void Q(a1 m, String v) { m.placement = v; }
    public static void R(a1 m, String v) { m.errorMessage = v; }
    public static void D(a1 m, long v) { m.durationMillis = v; }
    /**
     * Null elements are added too, unlike protobuf-lite addAll, which throws NullPointerException
     * on a null element.
     */
    public static void I(a1 m, Collection<?> v) { m.items.addAll(v); }
}
