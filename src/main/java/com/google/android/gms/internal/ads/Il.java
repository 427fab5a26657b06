package com.google.android.gms.internal.ads;

/**
 * Callback pairing a load result with the strings c and d before handing it to e.
 */
public final class Il extends d4.a_2 {
    public final String c;
    public final String d;
    public final Kl e;

    public Il(Kl e, String c, String d) {
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override // d4.a_2
    public final void c(b4.j_2 error) {
        String message = Kl.h4(error);
        String str = this.d;
        this.e.i4(message, str);
    }

    @Override // d4.a_2
    public final void e(Object obj) {
        this.e.e4((Kc) obj, this.c, this.d);
    }
}
