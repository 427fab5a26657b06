// Stands in for the Mobile Ads SDK's internal hash writer (renamed S5_2): p1 gives the low `size`
// bytes of a hash, most significant first.
package com.google.android.gms.internal.ads;

public final class S5_2 {
    private final int size;

    public S5_2(int size) {
        this.size = size;
    }

    public byte[] p1(long value) {
        byte[] out = new byte[size];
        for (int i = size - 1; i >= 0; i--) {
            out[i] = (byte) value;
            value >>= 8;
        }
        return out;
    }
}
