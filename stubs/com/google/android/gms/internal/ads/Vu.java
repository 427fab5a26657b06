// Stands in for an internal holder of the Google Mobile Ads SDK (renamed Vu): L is its empty,
// serializable default value.
package com.google.android.gms.internal.ads;

import java.io.Serializable;

public final class Vu {
    public static final Serializable L = "";

    private Vu() {
    }
}
