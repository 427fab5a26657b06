/*
 * Drives the dialer preview screen under Robolectric and checks that what it writes to Config
 * reaches other screens. Each test opens a Sugar database and a TaggedHolder over the "session"
 * preferences, and terminates the database afterwards. The background test goes through the
 * start-for-result round trip with BackgroundListActivity. It then looks for the same shader name
 * in the live-background fragment of the preview, the dialer main screen and the dialpad. The
 * theme test picks light in the chooser dialog and then reads the theme resource of screens built
 * after the choice.
 */
package com.rendanex.ui.dialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import app.tags.TaggedHolder;
import android.widget.TextView;
import com.orm.SugarContext;
import com.rendanex.model.Config;
import com.rendanex.myphotodialer.dialcolor.R;
import com.rendanex.ui.bg.BackgroundListActivity;
import com.rendanex.ui.style.BgLiveFragment;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.priroto.phone.activities.DialpadActivity;
import org.priroto.phone.activities.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The dialer preview takes a picked background and a dark/light theme into the config; the dialer and dialpad show them. */
@RunWith(RobolectricTestRunner.class)
public class DialerPreviewActivityTest {
    @Before
    public void openDatabase() {
        // Config.Companion reads go through this database, so it is opened before every test and
        // paired with terminate in closeDatabase.
        SugarContext.init(RuntimeEnvironment.getApplication());
        // A new TaggedHolder over the "session" preferences replaces the shared static instance,
        // so each test starts from its own holder rather than the previous test's.
        TaggedHolder.instance = new TaggedHolder(6, RuntimeEnvironment.getApplication().getSharedPreferences("session", 0));
    }

    @After
    public void closeDatabase() {
        SugarContext.terminate();
    }

    private DialerPreviewActivity open() {
        DialerPreviewActivity activity = Robolectric.buildActivity(DialerPreviewActivity.class).setup().get();
        // Runs work the activity posted to the main looper during setup, so it has happened before
        // the test starts clicking.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The real dialer's main screen and its dialpad, as the dialer action and its button open them. */
    private static FragmentActivity[] dialer() {
        // Both screens are built only when called, after the change under test, so each reads the
        // config as it stands then. MainActivity gets the open-dialer action in its intent.
        return new FragmentActivity[]{
                Robolectric.buildActivity(MainActivity.class, new Intent("com.rendanex.myphotodialer.dialcolor.opendialer")).setup().get(),
                Robolectric.buildActivity(DialpadActivity.class).setup().get()};
    }

    @Test
    public void pickedBackgroundBecomesTheDialerBackground() throws Exception {
        // A real shader file in the app's files dir gives the live fragments something to load.
        // Its file name, bg_wave.glsl, is what every fragment is later expected to report.
        File shader = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bg_wave.glsl");
        Files.write(shader.toPath(), "void main() { gl_FragColor = vec4(1.0); }".getBytes());
        DialerPreviewActivity activity = open();
        activity.findViewById(R.id.btnOpBackground).performClick();
        // The background button must start the picker for a result, with arg_for_dialer set to
        // true, before a result can be fed back to the activity.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BackgroundListActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("arg_for_dialer", false));

        // The picker's answer is simulated as RESULT_OK carrying the shader path, a thumb and
        // background type 3. The checks below expect the path and the type 3 to end up in Config.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putExtra("arg_result_path", shader.getPath()).putExtra("arg_result_thumb", "thumb")
                .putExtra("arg_bg_type", 3));
        // Result handling may post work to the main looper, so it is idled before Config and the
        // fragments are read.
        shadowOf(Looper.getMainLooper()).idle();
        Config config = Config.Companion.getConfig();
        assertEquals(shader.getPath(), config.getDialerBgPath());
        assertEquals(3, config.getDialerBgType());
        BgLiveFragment live = (BgLiveFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frmContLive);
        assertEquals("bg_wave.glsl", live.getCurrentShaderName());
        // The main screen and the dialpad each host their own frmContLive fragment, and each must
        // show the stored shader.
        for (FragmentActivity screen : dialer()) {
            BgLiveFragment behind = (BgLiveFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frmContLive);
            assertEquals("bg_wave.glsl", behind.getCurrentShaderName());
        }
    }

    /** Dark is checked at first; light, once chosen, is kept and the preview opens in it. */
    @Test
    public void chosenLightThemeIsKeptAndShown() {
        // A keypad preview is set up once before the theme changes. A second one, built after the
        // change, is checked for the light theme further down.
        Robolectric.buildActivity(KeypadPreviewActivity.class).setup();
        DialerPreviewActivity activity = Robolectric.buildActivity(DialerPreviewActivity.class).setup().get();
        activity.findViewById(R.id.btnOpTheme).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        TextView light = chooser.findViewById(R.id.tvLightMode);
        // Index 2 of getCompoundDrawables is the right-hand drawable. Before any choice, dark
        // carries the check mark and light does not.
        assertNotNull(((TextView) chooser.findViewById(R.id.tvDarkMode)).getCompoundDrawables()[2]);
        assertNull(light.getCompoundDrawables()[2]);

        light.performClick();
        // One tap on light both closes the chooser and stores THEME_LIGHT, with no looper idle in
        // between.
        assertFalse(chooser.isShowing());
        assertEquals(Config.THEME_LIGHT, Config.Companion.getConfig().getTheme());
        DialerPreviewActivity again = Robolectric.buildActivity(DialerPreviewActivity.class).setup().get();
        // callGetThemeResId reports the theme the new activity set on itself, so it must be
        // DialerTheme_Light once the choice is stored.
        assertEquals(R.style.DialerTheme_Light, (int) shadowOf(again).callGetThemeResId());
        // the keypad preview, which reads the cached config, and the real dialer and dialpad
        KeypadPreviewActivity keypad = Robolectric.buildActivity(KeypadPreviewActivity.class).setup().get();
        assertEquals(R.style.DialerTheme_Light, (int) shadowOf(keypad).callGetThemeResId());
        for (FragmentActivity screen : dialer()) {
            assertEquals(R.style.DialerTheme_Light, (int) shadowOf(screen).callGetThemeResId());
        }
    }
}
