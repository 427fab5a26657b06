package app.billing;

import android.content.Context;

import app.ads.BillingManager;

/**
 * Holds the app's one BillingManager (the premium manager); init creates it at the app's start
 * (BaseActivity calls it when the start did not).
 */
public final class AdConfig {
    public static BillingManager instance;

    private AdConfig() {
    }

    public static synchronized void init(Context context) {
        if (instance == null) instance = new BillingManager(context.getApplicationContext());
    }
}
