// Stands in for the stub class of the Google Mobile Ads SDK's IOfflineUtilsCreator (renamed Db), whose
// static field the copied loaders in app.ads.client read so that the class is loaded first.
package com.google.android.gms.internal.ads;

public final class Db {
    public static int H = 0;

    private Db() {
    }
}
