/*
 * Exercises the routing of the splash WelcomeActivity. A first start opens the policy for a result
 * and goes to the dashboard only if it returns OK. Terms already read, together with the app being
 * the default dialer, skip straight to the dashboard. A background extra is passed on to its
 * detail screen. With no network the splash waits until a retry finds one or the app becomes the
 * default dialer. Two helpers shape the device through Robolectric shadows: one sets the active
 * network's capabilities, the other names this package as the default dialer.
 */
package com.rendanex.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.media.session.a_2;
import android.telecom.TelecomManager;
import android.view.View;
import app.billing.AdConfig;
import app.tags.TaggedHolder;
import com.rendanex.model.Bg;
import com.rendanex.myphotodialer.dialcolor.R;
import com.rendanex.ui.dash.DashActivity;
import com.rendanex.ui.magazing.MagazingDetailActivity;
import com.rendanex.ui.policy.PolicyActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The splash: its launcher entry and routing, the default-dialer ask, the no-network retry. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void fresh() {
        // Clears static fields so state from another test cannot change the route taken.
        AdConfig.instance = null;
        a_2.a = null;
    }

    private WelcomeActivity launch(Intent intent) {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        // Idle after setup so any route posted during startup has already started its activity
        // before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void setInternet(boolean on) {
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // Capabilities with no transport leave the splash offline, while adding Wi-Fi lets it
        // proceed, as the network tests show.
        if (on) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The capabilities are attached to the currently active network, which is the one the
        // splash's connectivity check inspects.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private void setDefaultDialer() {
        // Naming this package as the default dialer in TelecomManager makes the splash's
        // default-dialer check pass.
        shadowOf((TelecomManager) app.getSystemService(Context.TELECOM_SERVICE)).setDefaultDialerPackage(app.getPackageName());
    }

    @Test
    public void launcherIntentNamesTheSplash() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals("com.rendanex.ui.splash.WelcomeActivity", intent.getComponent().getClassName());
    }

    @Test
    public void firstStartGoesThroughTheTermsToTheDashboard() {
        WelcomeActivity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ShadowActivity.IntentForResult policy = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(PolicyActivity.class.getName(), policy.intent.getComponent().getClassName());
        // RESULT_OK from the policy lets the splash go on: it starts the dashboard as a plain
        // activity and finishes.
        shadowOf(splash).receiveResult(policy.intent, Activity.RESULT_OK, null);
        assertEquals(DashActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void thePolicyOpensOnceAndUnreadTermsCloseTheSplash() {
        WelcomeActivity splash = launch(new Intent(app, WelcomeActivity.class));
        ShadowActivity.IntentForResult policy = shadowOf(splash).getNextStartedActivityForResult();
        // Only one for-result launch is queued, so the policy is not requested twice.
        assertNull(shadowOf(splash).getNextStartedActivityForResult());
        shadowOf(splash).receiveResult(policy.intent, Activity.RESULT_CANCELED, null);
        // After a canceled result, the policy is started again as a plain activity and the splash
        // closes.
        assertEquals(PolicyActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void readTermsAndDefaultDialerOpenTheDashboardAtOnce() {
        SharedPreferences prefs = (SharedPreferences) TaggedHolder.getInstance().value;
        // Both keys, including the spelling read.tern, must be true. apply() is enough because it
        // updates the in-memory preferences at once.
        prefs.edit().putBoolean("read.policy", true).putBoolean("read.tern", true).apply();
        setDefaultDialer();
        WelcomeActivity splash = launch(new Intent(app, WelcomeActivity.class));
        assertEquals(DashActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aBackgroundOpensItsDetailAndReturnsOk() {
        Bg bg = new Bg(Bg.TYPE_IMG, "gs://storage-bucket.example/dialer_v2/bg/magazing/IMAGE_bg_New_01.png");
        // A Bg extra sends the splash to that background's detail screen instead of the usual
        // route, passing the same extra on.
        WelcomeActivity splash = launch(new Intent(app, WelcomeActivity.class).putExtra("arg_bg", bg));
        ShadowActivity.IntentForResult detail = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(MagazingDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertTrue(detail.intent.hasExtra("arg_bg"));
        shadowOf(splash).receiveResult(detail.intent, Activity.RESULT_CANCELED, null);
        // Even though the detail returns CANCELED, the splash reports RESULT_OK to its caller and
        // finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(splash).getResultCode());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutNetworkTheSplashWaitsUntilRetryFindsOne() {
        setInternet(false);
        WelcomeActivity splash = launch(new Intent(app, WelcomeActivity.class));
        // While offline, the splash starts nothing and shows its tertiary view instead.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tertiary).getVisibility());
        setInternet(true);
        splash.findViewById(R.id.requestButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the retry finds a network, the normal route resumes with the policy screen.
        assertEquals(PolicyActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsButtonGoesOnOnceTheAppIsTheDefaultDialer() {
        setInternet(false);
        WelcomeActivity splash = launch(new Intent(app, WelcomeActivity.class));
        // retry while still offline offers the default-app settings
        splash.findViewById(R.id.requestButton).performClick();
        View settings = splash.findViewById(R.id.secondary);
        assertEquals(View.VISIBLE, settings.getVisibility());
        settings.performClick();
        ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        // The secondary button opens the system default-apps settings for a result.
        assertEquals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, request.intent.getAction());
        setDefaultDialer();
        // The network is still off at this point, so becoming the default dialer is what lets the
        // canceled return continue to the policy screen.
        shadowOf(splash).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(PolicyActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
