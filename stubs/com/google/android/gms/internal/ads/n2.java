// Stand-in for the ads SDK's protocol-buffer message base (not served): v() gives the encoded bytes.
package com.google.android.gms.internal.ads;

public abstract class n2 {
    public abstract byte[] v();
}
