// Stands in for an internal holder of the Google Mobile Ads SDK (renamed B1_2): O is its empty
// default value.
package com.google.android.gms.internal.ads;

public final class B1_2 {
    public static final Object O = new Object();

    private B1_2() {
    }
}
