/*
 * Loads and shows a single app-open ad for AdProvider, whose enabled flag and config gate each
 * request and whose isShowingAd flag it sets around each show. load stores the ad it gets or just
 * clears loading on failure. showAd takes the held ad out before showing it, then loads the next
 * one once it is dismissed.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The app-open ad of the ad manager: keeps one loaded ad and shows it when the app comes back.
 */
public final class OpenAdController {
    public final AdProvider provider;
    public AppOpenAd ad;
    public boolean loading;

    public OpenAdController(AdProvider provider) {
        this.provider = provider;
    }

    public boolean isReadyToShow() {
        return ad != null;
    }

    public void load(Context context) {
        // The three checks keep one request in flight at a time, never replace a held ad, and skip
        // loading while ads are off.
        if (loading || ad != null || !provider.enabled) return;
        loading = true;
        AppOpenAd.load(context, provider.config.getOpenAdLayer(), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd loaded) {
                        loading = false;
                        ad = loaded;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        loading = false;
                    }
                });
    }

    public void showAd(Activity activity) {
        AppOpenAd shown = ad;
        if (shown == null) return;
        // Cleared before show, so a second showAd call while this ad is on screen returns at once.
        ad = null;
        provider.isShowingAd = true;
        shown.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                provider.isShowingAd = false;
                load(activity.getApplicationContext());
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                // No reload here: after a failed show, ad stays null until load is called again,
                // as AdProvider.onRemoteConfigReady or loadAd(3, ...) do.
                provider.isShowingAd = false;
            }
        });
        shown.show(activity);
    }
}
