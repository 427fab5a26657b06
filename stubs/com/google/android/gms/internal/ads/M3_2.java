// Stands in for a Google Mobile Ads SDK internal owned-item record (renamed M3_2): when, for whom,
// which item and its code.
package com.google.android.gms.internal.ads;

public final class M3_2 {
    public final long a;
    public final Object b;
    public final String c;
    public final int d;

    public M3_2(long timeMillis, Object owner, String itemId, int code) {
        a = timeMillis;
        b = owner;
        c = itemId;
        d = code;
    }
}
