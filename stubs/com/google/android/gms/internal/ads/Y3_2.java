// Stands in for a Mobile Ads SDK internal signal holder (renamed Y3_2): b() gives its signals.
package com.google.android.gms.internal.ads;

public final class Y3_2 {
    private final b4_2 signals = new b4_2();

    public Object b() {
        return signals;
    }
}
