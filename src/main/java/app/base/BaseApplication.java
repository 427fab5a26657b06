/*
 * Builds the app's process-wide singletons when the application starts and releases them on
 * terminate. onCreate makes the session holder only if none exists yet, always replaces the cache
 * registry, then initializes AdConfig and OtherFactory and registers a process lifecycle observer.
 * onTerminate in turn clears pending ad requests and the ad timer, ends the billing connection and
 * clears its maps, closes the cache database, drops the session holder and releases OtherFactory.
 * Both methods are final, so subclasses cannot change this order.
 */
package app.base;

import app.ads.BillingManager;
import app.ads.AdProvider;
import app.billing.AdConfig;
import app.cache.CacheRegistry;
import app.db.CacheDatabase;
import app.tags.TaggedHolder;
import com.android.billingclient.api.BillingClient;

import android.database.sqlite.SQLiteClosable;
import android.os.Handler;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.orm.SugarApp;
import com.rendanex.ad.other.OtherFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.WeakHashMap;

public abstract class BaseApplication extends SugarApp {
    /**
     * Zero, the value of Context.MODE_PRIVATE, so the session preferences file stays private to
     * the app.
     */
    public static final int MODE = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
        if (TaggedHolder.instance == null) {
            TaggedHolder holder = new TaggedHolder(6);
            holder.value = getSharedPreferences("session", MODE);
            TaggedHolder.instance = holder;
        }
        CacheRegistry registry = new CacheRegistry();
        registry.database = new CacheDatabase(this);
        // A WeakHashMap lets entries go once their keys are no longer referenced elsewhere; the
        // synchronized wrapper guards single calls, but iterating still needs a lock on the map.
        registry.entries = Collections.synchronizedMap(new WeakHashMap());
        CacheRegistry.instance = registry;
        AdConfig.init(this);
        OtherFactory.Companion.init(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver());
    }

    @Override
    public final void onTerminate() {
        Handler handler;
        BillingClient billingClient;
        // The platform calls onTerminate only in emulated processes, so this cleanup does not run
        // on production devices.
        super.onTerminate();
        AdProvider ads = android.support.v4.media.session.a_2.a;
        if (ads != null) {
            try {
                ads.pendingRequests.clear();
                if (ads.timerStarted && (handler = ads.handler) != null) {
                    handler.removeCallbacks(ads.timeoutTask);
                }
            } catch (Exception ignored) {
            }
            android.support.v4.media.session.a_2.a = null;
        }
        BillingManager adConfig = AdConfig.instance;
        if (adConfig != null) {
            if (adConfig.isBillingReady() && (billingClient = (BillingClient) adConfig.billingClient) != null) {
                billingClient.endConnection();
            }
            ((HashMap) adConfig.purchaseStates).clear();
            ((HashMap) adConfig.keyStrategies).clear();
            adConfig.taskQueue = null;
        }
        CacheRegistry registry = CacheRegistry.instance;
        if (registry != null) {
            CacheDatabase database = (CacheDatabase) registry.database;
            if (database != null) {
                SQLiteClosable closable;
                synchronized (database) {
                    if (database.db == null) {
                        database.db = database.getWritableDatabase();
                    }
                    closable = database.db;
                }
                closable.close();
            }
        }
        TaggedHolder sessionConfig = TaggedHolder.getInstance();
        TaggedHolder.instance = null;
        sessionConfig.value = null;
        OtherFactory.Companion.release();
    }
}
