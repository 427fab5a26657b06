// Stands in for the Mobile Ads SDK's internal comparator holder (renamed A2_2); kind 3 orders
// shingle hashes (T5_2) from the largest down, so a bounded queue drops its largest first.
package com.google.android.gms.internal.ads;

import java.util.Comparator;

public final class A2_2 implements Comparator<Object> {
    private final int kind;

    public A2_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Long.compare(((T5_2) b).b, ((T5_2) a).b);
    }
}
