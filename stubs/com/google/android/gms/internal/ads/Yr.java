// Stands in for the Google Mobile Ads SDK's ad session (renamed Yr): a() ends it.
package com.google.android.gms.internal.ads;

public final class Yr {
    public boolean finished;

    public void a() {
        finished = true;
    }
}
