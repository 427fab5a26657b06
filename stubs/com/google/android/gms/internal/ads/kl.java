// Stands in for a Google Mobile Ads SDK internal callback (renamed kl) that ll hands to its remote ad
// object; it only knows its ll.
package com.google.android.gms.internal.ads;

public final class kl {
    public final ll owner;

    public kl(ll owner) {
        this.owner = owner;
    }
}
