// Stands in for a Google Mobile Ads SDK internal builder (renamed Sb): from a component holder,
// context and ad unit, J gives the provider of the remote ad object that ll drives.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Sb {
    public final Object J;

    public Sb(gf holder, Context context, String adUnitId) {
        this.J = new VC();
    }
}
