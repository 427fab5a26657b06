// Stands in for an internal class of the Google Mobile Ads SDK (its ExoPlayer copy), renamed hB: the builder of its generated messages: I is the message being built, d() readies it for a
// write, b() gives it.
package com.google.android.gms.internal.ads;

public class hB {
    public Object I;

    public hB(Object message) {
        this.I = message;
    }

    public void d() {
    }

    public Object b() {
        return I;
    }
}
