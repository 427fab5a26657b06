// Stands in for a Google Mobile Ads SDK internal provider (renamed VC); g gives the remote ad
// object, here one that loads nothing.
package com.google.android.gms.internal.ads;

public final class VC {
    public Object g() {
        return new hq();
    }
}
