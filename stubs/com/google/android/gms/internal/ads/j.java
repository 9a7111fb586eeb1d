// Stand-in for one of the ads SDK's protocol-buffer messages (not served): holds its encoded bytes;
// y() is their count.
package com.google.android.gms.internal.ads;

public class j extends n2 {
    private final byte[] bytes;

    public j(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int y() {
        return bytes.length;
    }

    @Override
    public byte[] v() {
        return bytes.clone();
    }
}
