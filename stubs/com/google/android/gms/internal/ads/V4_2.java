// Stands in for the Google Mobile Ads SDK's JavaScript session service (renamed V4_2): I holds its
// session registry.
package com.google.android.gms.internal.ads;

public final class V4_2 {
    public final Object I;

    public V4_2(Object registry) {
        this.I = registry;
    }
}
