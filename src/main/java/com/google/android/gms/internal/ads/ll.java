/*
 * Wraps an hq obtained once in the constructor from an Sb built with the holder's inner gf, the
 * context and the unit id. b forwards a request to W2 with a jl listener, and i registers a kl
 * listener through r1 before calling F with a wrapped null. Either method logs a RemoteException
 * instead of throwing it.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class ll implements fl {
    public final long a;
    public final kt b;
    public final hq c;

    public ll(long value, Context context, kt provider, gf holder, String unitId) {
        this.a = value;
        this.b = provider;
        gf inner = holder.b;
        this.c = (hq) ((VC) new Sb(inner, context, unitId).J).g();
    }

    @Override // com.google.android.gms.internal.ads.fl
    public final void a() {
    }

    @Override // com.google.android.gms.internal.ads.fl
    public final void b(app.ads.client.V0_2 request) {
        try {
            this.c.W2(request, new jl(this));
        } catch (RemoteException e) {
            m4.i_2.k("#007 Could not call remote method.", e);
        }
    }

    @Override // com.google.android.gms.internal.ads.fl
    public final void i() {
        try {
            this.c.r1(new kl(this));
            this.c.F(ObjectWrapper.wrap(null));
        } catch (RemoteException e) {
            m4.i_2.k("#007 Could not call remote method.", e);
        }
    }
}
