package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.internal.ads.R9_2;
import com.rendanex.ad.view.NativeBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ads.AdListener;
import app.banner.AdConfig;
import app.banner.BannerConfig;
import app.entries.AdEntry;

/**
 * The app's ad manager, kept in android.support.v4.media.session.a_2.a: loads interstitial (1),
 * native (2), app-open (3) and rewarded (4) ads by type, keeps each pending request with its time
 * limit, and shows full-screen ads no more often than the configured gap allows.
 */
public class AdProvider {
    public static final int TYPE_FULL = 1;
    public static final int TYPE_NATIVE = 2;
    public static final int TYPE_OPEN = 3;
    public static final int TYPE_REWARD = 4;

    public final Context context;
    public AdConfig config;
    /** Off for premium users and when consent forbids ads; every request then fails at once. */
    public boolean enabled = true;
    public boolean initialized;
    public boolean applicationFailed;
    public boolean isShowingAd;
    public Activity currentActivity;
    public Handler handler;
    /** When the app last went to the background (0 = nothing to check on the next resume). */
    public long lastLoadTime;
    /** When the last full-screen ad was closed. */
    public long lastShowTime;
    /** Pending requests by ad type (AdEntry values). */
    public final HashMap pendingRequests = new HashMap();
    public boolean timerStarted;
    public boolean loadPending;
    public Runnable timeoutTask = this::checkTimeouts;
    public final OpenAdController openController = new OpenAdController(this);
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public NativeAd nativeAd;
    /** The look of native ads, from the remote banner config (loadBannerConfig). */
    public BannerConfig bannerConfig;

    public AdProvider(Context context, AdConfig config) {
        this.context = context;
        this.config = config;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Starts the ads SDK; listener hears when it is ready. */
    public void initialize(OnInitializationCompleteListener listener) {
        MobileAds.initialize(context, status -> {
            initialized = true;
            if (listener != null) listener.onInitializationComplete(status);
        });
    }

    public void loadBannerConfig() {
        bannerConfig = config.getBannerConfig();
    }

    /** The remote ad settings arrived: the manager is set up with them and asks for the next interstitial. */
    public void onRemoteConfigReady() {
        initialized = true;
        openController.load(context);
        if (enabled && interstitialAd == null && !pendingRequests.containsKey(TYPE_FULL)) loadAd(TYPE_FULL, -1, null);
    }

    /**
     * Asks for an ad of the given type; listener hears onAdReady or onAdFailed, or onAdExpired
     * once timeout ms (if above 0) pass first.
     */
    @SuppressWarnings("unchecked")
    public void loadAd(int type, long timeout, AdListener listener) {
        if (!enabled) {
            if (listener != null) listener.onAdFailed();
            return;
        }
        // The handler is made lazily on the main looper, so timeout checks run there whatever
        // thread loadAd was called from.
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        // A new request of the same type replaces the pending one, and the earlier listener is
        // never told. Timeout 5000 at time t gives an expiry of t + 5000. A timeout of 0 or less
        // stores 0, meaning no limit.
        pendingRequests.put(type, new AdEntry(listener, timeout > 0 ? System.currentTimeMillis() + timeout : 0));
        // Only one timer chain runs. checkTimeouts posts itself again while requests remain.
        if (timeout > 0 && !timerStarted) {
            timerStarted = true;
            handler.postDelayed(timeoutTask, 1000L);
        }
        Log.d("BaseAdProvider", "loadAd " + type);
        switch (type) {
            case TYPE_REWARD:
                RewardedAd.load(context, config.getRewardAdLayer(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                        AdProvider.this.onAdLoaded(TYPE_REWARD);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        onAdLoadFailed(TYPE_REWARD, error);
                    }
                });
                break;
            case TYPE_NATIVE:
                new com.google.android.gms.ads.AdLoader.Builder(context, config.getNativeAdLayer())
                        .forNativeAd(ad -> {
                            // Only one native ad is kept, so the previous one is destroyed before
                            // it is replaced.
                            if (nativeAd != null) nativeAd.destroy();
                            nativeAd = ad;
                            onAdLoaded(TYPE_NATIVE);
                        })
                        .withAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError error) {
                                onAdLoadFailed(TYPE_NATIVE, error);
                            }
                        })
                        .build().loadAd(new AdRequest.Builder().build());
                break;
            case TYPE_OPEN:
                // The app-open ad is loaded by openController, which reports nothing back. The
                // request's listener hears onAdFailed at once, and readiness is read from
                // openController instead.
                openController.load(context);
                onAdLoadFailed(TYPE_OPEN, null);
                break;
            default:
                // Every type other than 2, 3 and 4, including TYPE_FULL, loads an interstitial
                // under its own type key.
                InterstitialAd.load(context, config.getFullAdLayer(), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        AdProvider.this.onAdLoaded(type);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        onAdLoadFailed(type, error);
                    }
                });
        }
    }

    public void onAdLoaded(int type) {
        // While checkTimeouts walks pendingRequests, a load result is ignored and its entry left
        // in place, so the map is not changed during that walk.
        if (loadPending) return;
        // A result with no pending entry (already expired, or asked for with no request) reaches
        // no one.
        AdEntry entry = (AdEntry) pendingRequests.remove(type);
        if (entry != null && entry.listener != null) entry.listener.onAdReady();
    }

    public void onAdLoadFailed(int type, AdError error) {
        Log.d("BaseAdProvider", "onAdLoadFailed " + type + " " + error);
        AdEntry entry = (AdEntry) pendingRequests.remove(type);
        if (entry != null && entry.listener != null) entry.listener.onAdFailed();
    }

    /** Tells expired requests so, then checks again each second while requests remain. */
    @SuppressWarnings("unchecked")
    void checkTimeouts() {
        loadPending = true;
        ArrayList<Object> expired = new ArrayList<>();
        for (Map.Entry<Object, Object> e : ((HashMap<Object, Object>) pendingRequests).entrySet()) {
            AdEntry entry = (AdEntry) e.getValue();
            // Entries with expiry 0 never expire here. They wait for a load result.
            if (entry == null || entry.expiryTime <= 0 || System.currentTimeMillis() < entry.expiryTime) continue;
            if (entry.listener != null) entry.listener.onAdExpired();
            expired.add(e.getKey());
        }
        // Keys are removed after the loop because removing them while iterating would throw
        // ConcurrentModificationException.
        pendingRequests.keySet().removeAll(expired);
        loadPending = false;
        // The chain stops once no requests remain. The next loadAd with a timeout starts it again.
        timerStarted = !pendingRequests.isEmpty() && handler != null;
        if (timerStarted) handler.postDelayed(timeoutTask, 1000L);
    }

    /** True while a full-screen ad may be shown: ads on and the configured gap since the last one passed. */
    public boolean isInterstitialDue() {
        // The gap is counted from when the last ad closed. With a gap of 30000, an ad closed 20 s
        // ago gives false. lastShowTime starts at 0, so the first ad is due at once.
        return enabled && System.currentTimeMillis() - lastShowTime > config.getAdDiffTime();
    }

    /**
     * Shows the loaded interstitial if one is due; callback hears onFinish when it closes, or at
     * once when there is none to show (then the next one is asked for).
     */
    public void showInterstitial(Activity activity, AdLoader callback) {
        InterstitialAd ad = interstitialAd;
        if (ad == null || !isInterstitialDue()) {
            callback.onFinish();
            // A new interstitial is asked for only when none is loaded and none is pending, so
            // repeated calls don't stack requests.
            if (ad == null && enabled && !pendingRequests.containsKey(TYPE_FULL)) loadAd(TYPE_FULL, -1, null);
            return;
        }
        // The ad is cleared before showing, so the same ad is never shown twice.
        interstitialAd = null;
        isShowingAd = true;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                isShowingAd = false;
                // A dismissal starts the gap, but a failed show does not.
                lastShowTime = System.currentTimeMillis();
                callback.onFinish();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                isShowingAd = false;
                callback.onFinish();
            }
        });
        ad.show(activity);
    }

    /** Shows the loaded rewarded ad; without one the listener hears onRewardNotReady. */
    public void showReward(Activity activity, ads.AdProvider listener) {
        RewardedAd ad = rewardedAd;
        if (ad == null) {
            listener.onRewardNotReady();
            return;
        }
        // The ad is cleared before showing, so it is used only once.
        rewardedAd = null;
        isShowingAd = true;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                isShowingAd = false;
                lastShowTime = System.currentTimeMillis();
                listener.onFinish();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                isShowingAd = false;
                // A failure to show reaches the listener the same way as having no ad.
                listener.onRewardNotReady();
            }
        });
        // The reward is passed on as R9_2, which wraps the SDK item's type and amount when it is
        // not one already.
        ad.show(activity, (RewardItem reward) ->
                listener.onRewardEarned(reward instanceof R9_2 ? (R9_2) reward : new R9_2(reward.getType(), reward.getAmount())));
    }

    /** Loads a banner into adView; listener hears the result. */
    public void loadAdBanner(AdView adView, com.google.android.gms.ads.AdListener listener) {
        // A unit id set in the layout is kept, and the config only fills an empty one. The ads SDK
        // allows the id to be set only once.
        if (adView.getAdUnitId() == null) adView.setAdUnitId(config.getBannerAdLayer());
        adView.setAdListener(listener);
        if (enabled) {
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            // With ads off, no request is made and the listener hears a no-fill failure.
            listener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "Ads are off.", "app"));
        }
    }

    /** Shows the native ad loaded by loadAd(2, ...) in banner, or lets the banner ask for one itself. */
    public void fillNativeBanner(NativeBanner banner) {
        NativeAd ad = nativeAd;
        if (ad != null && enabled) {
            // The ad is taken out, so one native ad fills only one banner.
            nativeAd = null;
            banner.populateNativeAdView(ad, banner.nativeAdView);
        } else {
            // With no loaded ad, or with ads off, the banner is told whether it may load one
            // itself.
            banner.setAdEnabled(enabled);
        }
    }
}
