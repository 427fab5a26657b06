/*
 * Ad load callback bound to a Kl and two strings. A failure passes Kl.h4's result for the error,
 * plus d, to i4, and a load passes the ad, cast to Kc, with c and d to e4.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

public final class Il extends AdLoadCallback<Object> {
    public final String c;
    public final String d;
    public final Kl e;

    public Il(Kl e, String c, String d) {
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override // d4.a_2
    public final void onAdFailedToLoad(LoadAdError error) {
        String message = Kl.h4(error);
        String str = this.d;
        this.e.i4(message, str);
    }

    @Override // d4.a_2
    public final void onAdLoaded(Object obj) {
        this.e.e4((Kc) obj, this.c, this.d);
    }
}
