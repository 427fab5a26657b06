// Stands in for an internal class of the Google Mobile Ads SDK, renamed o7_2: the builder of a
// request message (p7_2) that r6_2 updaters write into.
package com.google.android.gms.internal.ads;

public final class o7_2 extends hB {
    public o7_2() {
        super(new p7_2());
    }
}
