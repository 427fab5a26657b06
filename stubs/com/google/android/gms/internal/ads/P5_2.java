// Stands in for the Google Mobile Ads SDK's content hash thread (renamed P5_2): J locks its
// started flag H; it has no content to hash here.
package com.google.android.gms.internal.ads;

public final class P5_2 extends Thread {
    public final Object J = new Object();
    public boolean H;
}
