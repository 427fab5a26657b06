// Stands in for Play Billing's shaded copy of a future completer (renamed l2_2): a the tag, b the
// future it completes (whose I is the resolvable future), c the cancellation future, d whether a
// value was tried.
package com.google.android.gms.internal.play_billing;

public final class l2_2 {
    public Object a;
    public SafeFuture b = new SafeFuture();
    public Object c;
    public boolean d;

    public static final class SafeFuture {
        public final k2_2 I = new k2_2();
    }
}
