/*
 * Runs the ad manager under Robolectric where no ad ever fills, and checks that each screen still
 * goes on. Each test clears a_2.a, builds a plain Activity and calls AdConfig.init, then drives
 * one path: interstitial, rewarded, ads off, native banner, consent or app-open. The no-fill
 * answers are queued on the main looper, so tests idle it before checking state that those answers
 * change. The heard list records callback names in arrival order, so one equality check proves
 * both which callbacks fired and in what sequence.
 */
package com.rendanex.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.media.session.a_2;
import android.view.View;

import com.google.android.gms.internal.ads.R9_2;
import com.google.android.ump.FormError;
import com.rendanex.ad.view.NativeBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ads.AdListener;
import ads.ConsentManager;
import app.billing.AdConfig;

/** The ad manager against the ad stand-ins, which never fill, so every screen goes on. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Activity activity;
    /**
     * Callback names in the order they fire; JUnit builds a new AdsTest for each test method, so
     * the list starts empty every time.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void start() {
        // Cleared before setup so each test works on the instance built during this setup rather
        // than one left over from an earlier test.
        a_2.a = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfig.init(activity);
    }

    @Test
    public void interstitialWithoutFillLetsTheScreenGoOnAtOnce() {
        // The assertion right after this call runs before any looper idle, so finish must be
        // reported synchronously rather than after an ad answer.
        a_2.a.showInterstitial(activity, () -> heard.add("finish"));
        assertEquals(List.of("finish"), heard);
        // the next interstitial was asked for, and its no-fill answer clears the request
        assertTrue(a_2.a.pendingRequests.containsKey(1));
        // Idling runs the queued no-fill answer, which is what empties pendingRequests.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a_2.a.pendingRequests.isEmpty());
    }

    @Test
    public void rewardedAdWithoutFillFailsAndIsNotReady() {
        a_2.a.loadAd(4, 60000, new AdListener() {
            @Override
            public void onAdReady() {
                heard.add("ready");
            }

            @Override
            public void onAdFailed() {
                heard.add("failed");
            }
        });
        // Idling delivers the load failure before showReward is called, which is why the expected
        // order is failed, then notReady.
        shadowOf(Looper.getMainLooper()).idle();
        a_2.a.showReward(activity, new ads.AdProvider() {
            @Override
            public void onRewardEarned(R9_2 reward) {
                heard.add("reward");
            }

            @Override
            public void onFinish() {
                heard.add("finish");
            }

            @Override
            public void onRewardNotReady() {
                heard.add("notReady");
            }
        });
        // Neither reward nor finish may appear: with nothing loaded, only onRewardNotReady is
        // expected from showReward.
        assertEquals(List.of("failed", "notReady"), heard);
    }

    @Test
    public void adsOffFailsEveryRequestAtOnce() {
        a_2.a.setEnabled(false);
        // The lambda records only readiness, so an empty list means ready was never reported, and
        // an empty pendingRequests means the request was never queued.
        a_2.a.loadAd(2, -1, () -> heard.add("ready"));
        assertTrue(heard.isEmpty());
        assertTrue(a_2.a.pendingRequests.isEmpty());
        assertFalse(a_2.a.isInterstitialDue());
    }

    @Test
    public void nativeBannerWithoutFillStaysEmpty() {
        NativeBanner banner = new NativeBanner(activity, null);
        a_2.a.fillNativeBanner(banner);
        // Still loading right after the request, because the failure waits on the looper.
        assertTrue(banner.loading);
        shadowOf(Looper.getMainLooper()).idle();
        // After the failure is delivered, lastLoadTime stays 0 since no ad arrived, and the ad
        // view is GONE so it takes no room.
        assertFalse(banner.loading);
        assertEquals(0L, banner.lastLoadTime);
        assertEquals(View.GONE, banner.nativeAdView.getVisibility());
    }

    @Test
    public void consentIsNotRequiredSoAdsMayBeAsked() {
        ConsentManager consent = ConsentManager.getInstance(activity);
        // Pre-filled with a non-null error so that a null afterwards proves the callback ran and
        // passed null; the one-element array gives the lambda a slot it can write.
        FormError[] error = {new FormError(1, "unset")};
        consent.request(activity, e -> error[0] = e);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(error[0]);
        assertTrue(consent.info.canRequestAds());
    }

    /** The app's observer notes when it went to the background; coming back checks the app-open ad, and with none loaded the screen stays. */
    @Test
    public void appOpenAdIsCheckedOnReturnFromTheBackground() {
        // The observer's onStop is called by hand on the stopped screen, and the first assertion
        // expects it to set lastLoadTime; after the restart, 0 and a screen that is not finishing
        // show the check ran and found no ad to show.
        org.robolectric.android.controller.ActivityController<com.rendanex.ui.anim.AnimPreviewActivity> screen =
                Robolectric.buildActivity(com.rendanex.ui.anim.AnimPreviewActivity.class).setup();
        screen.pause().stop();
        new app.base.AppLifecycleObserver().onStop(screen.get());
        assertTrue(a_2.a.lastLoadTime > 0);
        screen.restart().start().resume();
        assertEquals(0, a_2.a.lastLoadTime);
        assertFalse(screen.get().isFinishing());
    }
}
