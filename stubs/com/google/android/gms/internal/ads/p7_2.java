// Stands in for an internal message of the Google Mobile Ads SDK, renamed p7_2: a request that
// carries one d7_2 message (set by C).
package com.google.android.gms.internal.ads;

public final class p7_2 {
    private d7_2 flag;

    public static void C(p7_2 request, d7_2 flag) {
        request.flag = flag;
    }
}
