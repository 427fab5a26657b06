package app.billing;

import android.content.Context;

import android.support.v4.media.session.a_2;
import app.ads.AdProvider;
import app.ads.BillingManager;
import app.ads2.AdConfigAdapter;

/**
 * Holds the app's one BillingManager (the premium manager); init creates it and the ad manager at
 * the app's start (BaseActivity calls it when the start did not).
 */
public final class AdConfig {
    public static BillingManager instance;

    private AdConfig() {
    }

    /** Also makes the app's ad manager (android.support.v4.media.session.a_2.a). */
    public static synchronized void init(Context context) {
        // Synchronized, so concurrent first calls create one manager each, never two.
        if (instance == null) instance = new BillingManager(context.getApplicationContext());
        // Both get the application context, so neither keeps an activity alive.
        if (a_2.a == null) a_2.a = new AdProvider(context.getApplicationContext(), new AdConfigAdapter(0));
    }
}
