// Stands in for a Google Mobile Ads SDK internal builder (renamed Sb): from a component holder,
// context and ad unit, J gives the provider of the remote ad object that ll drives. Made with a
// queue, a kind and a record (app.task2.MultiTask), it is the task that stores the record (J); made
// with a context, a kind and a request (app.background.ResultCallback.loadAd), n(callback) loads it:
// there is no ad here, so the callback is told no fill.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Sb {
    public final Object J;

    public final int kind;
    public final Object queue;

    public Sb(gf holder, Context context, String adUnitId) {
        this.J = new VC();
        this.kind = 0;
        this.queue = null;
    }

    public Sb(Object queue, int kind, Object record) {
        this.J = record;
        this.kind = kind;
        this.queue = queue;
    }

    public void n(com.google.android.gms.ads.AdLoadCallback<?> callback) {
        callback.onAdFailedToLoad(new com.google.android.gms.ads.LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
    }
}
