// Stands in for Play Billing's internal log record message (renamed b2_2; Play Billing is not
// served): t() makes a builder; n/o/p/r/s set the failure, success, startup, diagnostic or feature
// event of a record.
package com.google.android.gms.internal.play_billing;

public final class b2_2 {
    public U1_2 clientInfo;
    public Object event;

    public static a2_2 t() {
        return new a2_2();
    }

    public static void n(b2_2 record, K1_2 event) {
        record.event = event;
    }

    public static void o(b2_2 record, M1_2 event) {
        record.event = event;
    }

    public static void p(b2_2 record, Q1_2 event) {
        record.event = event;
    }

    public static void r(b2_2 record, e2_2 event) {
        record.event = event;
    }

    public static void s(b2_2 record, f2_2 event) {
        record.event = event;
    }

    public byte[] toByteArray() {
        return new byte[0];
    }
}
