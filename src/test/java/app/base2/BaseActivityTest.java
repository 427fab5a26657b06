/*
 * Robolectric tests of the shared activity base, run through Screen, a minimal subclass. Screen
 * builds an empty FrameLayout as its binding and lets a test choose what shouldExitOnBack returns.
 * Before each test, AdConfig.instance and a_2.a are cleared so one test's state does not carry
 * into the next, and after each test the store's test purchases are emptied. The tests cover
 * premium turning ads off for screens built once the purchase is known, back handling, the check
 * made when the app returns from the background, and runTaskOnce ignoring a second task under a
 * key still running.
 */
package app.base2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.support.v4.media.session.a_2;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.orm.SugarContext;
import com.rendanex.myphotodialer.dialcolor.R;
import com.rendanex.ui.alert.CallAlertActivity;
import com.rendanex.ui.flash.ContactFlashActivity;
import com.rendanex.ui.keypad.rgb.RgbKeypadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.base.BaseSuspendTask;
import app.base.AppLifecycleObserver;
import app.billing.AdConfig;
import app.tags.TaggedHolder;

/** The rules every screen rests on: premium gating of ads (61; a premium user's banners stay off), back through shouldExitOnBack (63), the app-open check (65), one task per key. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    public static class Screen extends BaseActivity<ViewBinding> {
        boolean keepOnBack;

        @Override
        public void initView() {
            FrameLayout root = new FrameLayout(this);
            // ViewBinding has the single method getRoot, so a lambda returning the FrameLayout
            // serves as the binding.
            binding = () -> root;
        }

        @Override
        public void initData() {
        }

        @Override
        public boolean shouldExitOnBack() {
            // Returning true keeps the screen open on back, as backClosesUnlessTheScreenKeepsIt
            // checks; false, the field's default, lets back finish it.
            return keepOnBack;
        }
    }

    @Before
    public void fresh() {
        AdConfig.instance = null;
        a_2.a = null;
    }

    @After
    public void emptyStore() {
        BillingClient.clearTestPurchases();
    }

    @Test
    public void unpaidScreenKeepsAdsOnAndPremiumTurnsThemOff() throws Exception {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // A fresh screen with no purchase has ads enabled and no pro unlock.
        assertTrue(screen.adManager.enabled);
        assertFalse(screen.premiumManager.isProUnlocked());
        // a purchase only comes from the store; once it is known, the next screen takes the premium path
        BillingClient.addTestPurchase(new Purchase("{\"productId\":\"pro\",\"purchaseState\":0}", ""));
        // Idling the main looper before and after refreshPurchases lets the store's callbacks run,
        // so the purchase is known before the next screen is built.
        shadowOf(Looper.getMainLooper()).idle();
        screen.premiumManager.refreshPurchases(premium -> { });
        shadowOf(Looper.getMainLooper()).idle();
        Screen next = Robolectric.buildActivity(Screen.class).setup().get();
        assertTrue(next.premiumManager.isProUnlocked());
        assertFalse(next.adManager.enabled);
        // Once premium is known, isAdPositionForward is false as well.
        assertFalse(next.isAdPositionForward());
    }

    @Test
    public void premiumUserSeesNoBannerPlaceholder() throws Exception {
        BillingClient.addTestPurchase(new Purchase("{\"productId\":\"pro\",\"purchaseState\":0}", ""));
        Robolectric.buildActivity(Screen.class).setup().get().premiumManager.refreshPurchases(premium -> { });
        shadowOf(Looper.getMainLooper()).idle();
        // the next screen takes the premium path: ads are off before the screens below build their banners
        Robolectric.buildActivity(Screen.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        // Sugar's database and a TaggedHolder instance are set up before the screens below are
        // built. terminate sits in finally, so it runs even when a screen fails to build.
        SugarContext.init(app);
        TaggedHolder.instance = new TaggedHolder(6, app.getSharedPreferences("session", Context.MODE_PRIVATE));
        List<String> placeholders = new ArrayList<>();
        try {
            // Screens still showing the placeholder are collected by name rather than asserted one
            // by one, so a failure lists every such screen at once.
            for (Class<? extends Activity> type : List.of(CallAlertActivity.class, RgbKeypadActivity.class, ContactFlashActivity.class)) {
                Activity screen = Robolectric.buildActivity(type).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                // "Loading ad…" where the banner would be
                if (screen.findViewById(R.id.ad_loading_holder).getVisibility() != View.GONE) placeholders.add(type.getSimpleName());
            }
        } finally {
            SugarContext.terminate();
        }
        assertEquals(List.of(), placeholders);
    }

    @Test
    public void backClosesUnlessTheScreenKeepsIt() {
        Screen kept = Robolectric.buildActivity(Screen.class).setup().get();
        kept.keepOnBack = true;
        // Back goes through the OnBackPressedDispatcher, the path a system back takes, so the
        // base's registered callback makes the decision.
        kept.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(kept.isFinishing());
        Screen closed = Robolectric.buildActivity(Screen.class).setup().get();
        closed.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(closed.isFinishing());
    }

    @Test
    public void resumeAfterBackgroundChecksTheOpenAdOnce() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        new AppLifecycleObserver().onStop(screen);
        assertTrue(a_2.a.lastLoadTime > 0);
        // ActivityTask with kind 0 is run directly rather than posted, so its effect on a_2.a can
        // be checked straight after.
        new ActivityTask(screen, 0).run();
        // no open ad was loaded (no fill), so nothing is shown and the pending check is consumed
        assertEquals(0L, a_2.a.lastLoadTime);
        assertFalse(a_2.a.isShowingAd);
    }

    @Test
    public void aSecondTaskUnderARunningKeyIsDropped() throws Exception {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // The latch holds the first task inside doInBackground, so it is still running when the
        // second task is submitted under the same key.
        CountDownLatch release = new CountDownLatch(1);
        List<Object> results = new ArrayList<>();
        class Task extends BaseSuspendTask {
            Task(Object arg) {
                super(arg);
            }

            @Override
            public Object doInBackground(Object arg) {
                try {
                    release.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // Returning the argument lets the results list show which task reached
                // onPostExecute.
                return arg;
            }

            @Override
            public void onPostExecute(Object result) {
                results.add(result);
            }
        }
        screen.runTaskOnce("load", new Task("first"));
        screen.runTaskOnce("load", new Task("second"));
        release.countDown();
        // Polls at most 100 times, 20 ms apart (about 2 seconds), idling the main looper each time
        // so work posted to it can run.
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only "first" arrives, even though the latch was released, so the second task was dropped
        // rather than queued.
        assertEquals(List.of("first"), results);
    }
}
