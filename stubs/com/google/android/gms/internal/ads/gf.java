// Stands in for a Google Mobile Ads SDK internal component holder (renamed gf); ll reads the inner
// holder b and builds its remote object from it.
package com.google.android.gms.internal.ads;

public final class gf {
    public gf b;
}
