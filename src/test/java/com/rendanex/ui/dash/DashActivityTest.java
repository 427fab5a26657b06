/*
 * Launches the dashboard under Robolectric with the listed statics reset and the Sugar database
 * open. It reads where each click leads from the next started intent: the class name for explicit
 * intents, the action for implicit ones. Tests cover each tile's target, downloading the keypad
 * CSV only for a new remote-config version, the one-time guide after a dialer is applied, the exit
 * dialog's three buttons, the policy page with and without a browser, and the system
 * blocked-numbers screen. Teardown clears the storage system property and the remote-config
 * defaults, which are process-wide.
 */
package com.rendanex.ui.dash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.media.session.a_2;
import android.telecom.TelecomManager;
import app.billing.AdConfig;
import app.tags.TaggedHolder;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.orm.SugarContext;
import com.rendanex.model.Bg;
import com.rendanex.model.Config;
import com.rendanex.myphotodialer.dialcolor.R;
import com.rendanex.ui.alert.CallAlertActivity;
import com.rendanex.ui.anim.AnimPreviewActivity;
import com.rendanex.ui.calller.CallSpeakerActivity;
import com.rendanex.ui.dialer.DialerPreviewActivity;
import com.rendanex.ui.dialer.KeypadPreviewActivity;
import com.rendanex.ui.flash.FlashAlertActivity;
import com.rendanex.ui.keypad.rgb.RgbKeypadActivity;
import com.rendanex.ui.poster.CallPosterListActivity;
import com.rendanex.ui.rate.RateActivity;
import com.rendanex.ui.record.CallRecordActivity;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The dashboard: its tiles, the keypad catalogue download, the open-dialer guide, opening the
 * dialer, the exit dialog, the privacy policy page, the system blocked-numbers screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void fresh() {
        // These statics are set to null so each launch starts without state left behind by an
        // earlier test.
        AdConfig.instance = null;
        a_2.a = null;
        SugarContext.init(app);
    }

    @After
    public void tearDown() {
        SugarContext.terminate();
        System.clearProperty("firebase.storage.dir");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of());
    }

    private DashActivity launch() {
        DashActivity dash = Robolectric.buildActivity(DashActivity.class).setup().get();
        // Draining the looper lets work posted during setup run before the test asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
        return dash;
    }

    private String next(DashActivity dash) {
        Intent intent = shadowOf(dash).getNextStartedActivity();
        // Explicit intents are named by class and implicit ones by action; for example, the
        // call-settings tile yields the package name plus ".callsetting".
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    @Test
    public void eachTileOpensItsScreenThroughTheInterstitial() {
        DashActivity dash = launch();
        // Launching writes first.open as false; if the flag were never written, the default true
        // would be returned and the assert would fail.
        assertFalse(((SharedPreferences) TaggedHolder.getInstance().value).getBoolean("first.open", true));
        // no interstitial is ever filled, so each tile's ad callback opens the screen
        assertTrue(dash.isAdPositionForward());
        Object[][] tiles = {
                {R.id.contKeypad, KeypadPreviewActivity.class.getName()},
                {R.id.tvCallSpeaker, CallSpeakerActivity.class.getName()},
                {R.id.contAlert, CallAlertActivity.class.getName()},
                {R.id.btnCallRecord, CallRecordActivity.class.getName()},
                {R.id.btnCallSettings, app.getPackageName() + ".callsetting"},
                {R.id.contDialer, DialerPreviewActivity.class.getName()},
                {R.id.contRgb, RgbKeypadActivity.class.getName()},
                {R.id.contCallFlash, CallPosterListActivity.class.getName()},
                {R.id.contFlash, FlashAlertActivity.class.getName()},
                {R.id.contAnim, AnimPreviewActivity.class.getName()},
                {R.id.contRate, RateActivity.class.getName()},
                {R.id.btnPro, "com.rendanex.ui.pro.UpgradeActivity"},
        };
        for (Object[] tile : tiles) {
            // Each tile must start one screen before the next click, because next() takes one
            // intent per tile, in order.
            dash.findViewById((Integer) tile[0]).performClick();
            assertEquals(tile[1], next(dash));
        }
    }

    @Test
    public void keypadCatalogueIsFetchedOnlyForANewVersion() throws Exception {
        File storage = Files.createTempDirectory("storage").toFile();
        // The remote file name carries the same version, 4, as the remote-config default set
        // below.
        File remote = new File(storage, "applock_v2/keypad/keypad_4.csv");
        remote.getParentFile().mkdirs();
        Files.write(remote.toPath(), "New\nkp_01.png\n".getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.storage.dir", storage.getPath());
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("dialerv2_keypad_data_version", "4"));

        DashActivity dash = launch();
        File local = new File(dash.getDataDir(), "res/data/keypad.csv");
        // The downloaded bytes are copied unchanged into res/data/keypad.csv under the data
        // directory, and version 4 is remembered in preferences.
        assertEquals("New\nkp_01.png\n", new String(Files.readAllBytes(local.toPath()), StandardCharsets.UTF_8));
        assertEquals("4", ((SharedPreferences) TaggedHolder.getInstance().value).getString("keypad_data_version", null));

        // the same version is kept as it is
        Files.write(remote.toPath(), "Other\n".getBytes(StandardCharsets.UTF_8));
        // With the stored and remote versions both 4, nothing is downloaded, so the changed remote
        // content never reaches the local file.
        launch();
        assertEquals("New\nkp_01.png\n", new String(Files.readAllBytes(local.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void afterATemplateIsAppliedTheGuideOpensTheDialerOnce() {
        // Applying a dialer template first is what makes the guide show on the next OK return from
        // the preview.
        Config.Companion.getConfig().applyDialer("/data/bg.png", "gs://bucket.example/bg.png", Bg.TYPE_IMG);
        DashActivity dash = launch();
        dash.findViewById(R.id.contDialer).performClick();
        ShadowActivity.IntentForResult preview = shadowOf(dash).getNextStartedActivityForResult();
        shadowOf(dash).receiveResult(preview.intent, Activity.RESULT_OK, null);
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        // The shown flag is written as soon as the guide opens, before any button is pressed.
        assertTrue(((SharedPreferences) TaggedHolder.getInstance().value).getBoolean("guide.open.dialer", false));

        guide.findViewById(R.id.btnOpenDialer).performClick();
        assertFalse(guide.isShowing());
        // The open-dialer button closes the guide, starts the package's .opendialer action and
        // finishes the dashboard.
        assertEquals(app.getPackageName() + ".opendialer", next(dash));
        assertTrue(dash.isFinishing());

        // shown once: the next return from a screen shows nothing
        DashActivity again = launch();
        again.findViewById(R.id.contDialer).performClick();
        preview = shadowOf(again).getNextStartedActivityForResult();
        shadowOf(again).receiveResult(preview.intent, Activity.RESULT_OK, null);
        // No new dialog was created, since the latest one is still the first guide.
        assertEquals(guide, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theOtherButtonOpensTheDialer() {
        DashActivity dash = launch();
        dash.findViewById(R.id.btnOther).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnOpenDialer).performClick();
        assertEquals(app.getPackageName() + ".opendialer", next(dash));
        assertTrue(dash.isFinishing());
    }

    @Test
    public void backAsksBeforeLeavingAndRateOpensTheRateScreen() {
        DashActivity dash = launch();
        // Back does not finish the dashboard directly; it shows the exit dialog.
        dash.getOnBackPressedDispatcher().onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertFalse(dash.isFinishing());
        exit.findViewById(R.id.btnRate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent rate = shadowOf(dash).getNextStartedActivity();
        assertEquals(RateActivity.class.getName(), rate.getComponent().getClassName());
        // The flags must be exactly these two, so the rate screen starts a fresh task that
        // replaces the dashboard's.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, rate.getFlags());

        dash.getOnBackPressedDispatcher().onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        // Cancel only dismisses the dialog; the dashboard stays open.
        exit.findViewById(R.id.btnCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(dash.isFinishing());

        dash.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dash.isFinishing());
    }

    @Test
    public void policyOpensInTheBrowserOrToastsWithoutOne() {
        DashActivity dash = launch();
        dash.findViewById(R.id.btnPolicy).performClick();
        Intent page = shadowOf(dash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://policy.example/home", page.getDataString());

        // With activity checking on, Robolectric fails any start that no installed activity
        // resolves, so the page cannot open and the screen shows a toast instead.
        shadowOf(app).checkActivities(true);
        dash.findViewById(R.id.btnPolicy).performClick();
        assertNull(shadowOf(dash).getNextStartedActivity());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blockButtonOpensTheSystemBlockedNumbers() {
        // the system's answer, which Robolectric's telecom service leaves to the test
        TelecomManager telecom = (TelecomManager) app.getSystemService(Context.TELECOM_SERVICE);
        String manage = "android.telecom.action.MANAGE_BLOCKED_NUMBERS";
        // The blocked-numbers button starts whatever intent TelecomManager returns, so that
        // intent's action is set here and expected back.
        shadowOf(telecom).setManageBlockNumbersIntent(new Intent(manage));
        DashActivity dash = launch();
        dash.findViewById(R.id.btnCallBlock).performClick();
        assertEquals(manage, next(dash));
    }
}
