// Stands in for a Google Mobile Ads SDK internal holder of the app context (renamed Mf).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Mf {
    public final Context a;

    public Mf(Context a) {
        this.a = a;
    }
}
