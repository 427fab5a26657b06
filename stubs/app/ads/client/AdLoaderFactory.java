// Stands in for the Google Mobile Ads SDK's client factory that the loaders copied into
// app.ads.client belong to: it holds the local ad-manager creator and logs when a fallback is used.
package app.ads.client;

import android.content.Context;
import android.util.Log;

public final class AdLoaderFactory {
    /** The local creator of ad managers (a com.google.android.gms.internal.ads.e9_2). */
    public Object adManagerCreator;

    /** Notes that the ad of the given kind ("banner", "search", "app_open") uses the fallback. */
    public static void logFallback(Context context, String kind) {
        Log.i("Ads", "Using the fallback ad manager for " + kind + " ads");
    }
}
