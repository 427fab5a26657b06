// Stands in for the Google Mobile Ads SDK's internal mediation adapter initializer (renamed ql):
// the context it initializes adapters with (g held weakly, f the fallback).
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.lang.ref.WeakReference;

public class ql {
    public final WeakReference<Context> g;
    public final Context f;

    public ql(Context context) {
        this.g = new WeakReference<>(context);
        this.f = context.getApplicationContext();
    }
}
