// Stands in for a Google Mobile Ads SDK internal callback (renamed jl) that ll hands to its remote ad
// object; it only knows its ll.
package com.google.android.gms.internal.ads;

public final class jl {
    public final ll owner;

    public jl(ll owner) {
        this.owner = owner;
    }
}
