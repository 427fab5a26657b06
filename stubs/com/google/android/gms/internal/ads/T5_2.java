// Stands in for the Mobile Ads SDK's internal shingle hash entry (renamed T5_2): b the hash, c the
// words it was taken from.
package com.google.android.gms.internal.ads;

public final class T5_2 {
    public final long b;
    public final String c;

    public T5_2(long hash, String words) {
        b = hash;
        c = words;
    }
}
