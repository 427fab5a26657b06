// Stands in for the stub class of the Google Mobile Ads SDK's ISignalGeneratorCreator (renamed md), whose
// static field the copied loaders in app.ads.client read so that the class is loaded first.
package com.google.android.gms.internal.ads;

public final class md {
    public static int H = 0;

    private md() {
    }
}
