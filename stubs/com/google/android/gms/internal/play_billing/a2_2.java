// Stands in for the builder of Play Billing's internal log record (renamed a2_2; Play Billing is
// not served): I is the record being built, e sets its client info, d marks it copied, b builds.
package com.google.android.gms.internal.play_billing;

public final class a2_2 {
    public final Object I = new b2_2();

    public a2_2 e(U1_2 clientInfo) {
        ((b2_2) I).clientInfo = clientInfo;
        return this;
    }

    public void d() {
    }

    public Object b() {
        return I;
    }
}
