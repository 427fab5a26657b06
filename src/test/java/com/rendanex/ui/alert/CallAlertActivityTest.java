/*
 * Drives CallAlertActivity, where the incoming-call alert type is stored as "incoming.alert" in
 * the "session" preferences: 1 for full screen, 2 for floating. The first test clicks through the
 * options. It follows the overlay-permission request that floating needs, grants it, and picks a
 * background style from the list that loads afterwards. The second reopens with a stored choice.
 * setUp opens the Sugar database and sets TaggedHolder.instance over the same preferences the
 * assertions read; tearDown closes the database.
 */
package com.rendanex.ui.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.tags.TaggedHolder;
import com.orm.SugarContext;
import com.rendanex.model.AlertStyle;
import com.rendanex.myphotodialer.dialcolor.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import testing.MainLooper;

/** The incoming-call alert type, and for the floating card its background style. */
@RunWith(RobolectricTestRunner.class)
public class CallAlertActivityTest {
    /**
     * The "session" preferences; every assertion on the stored alert type reads from here.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        SugarContext.init(app);
        prefs = app.getSharedPreferences("session", Context.MODE_PRIVATE);
        TaggedHolder.instance = new TaggedHolder(6, prefs);
    }

    @After
    public void tearDown() {
        SugarContext.terminate();
    }

    @Test
    public void floatingAlertAsksForOverlayThenAppliesTheChosenStyle() throws Exception {
        // Permission starts denied so that choosing floating must ask for it.
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<CallAlertActivity> controller = Robolectric.buildActivity(CallAlertActivity.class).setup();
        CallAlertActivity activity = controller.get();
        // With nothing stored, the system alert is expected to be preselected.
        assertTrue(activity.findViewById(R.id.tvAlertSys).isSelected());
        activity.findViewById(R.id.tvAlertFull).performClick();
        assertEquals(1, prefs.getInt("incoming.alert", -1));

        activity.findViewById(R.id.tvAlertFloating).performClick();
        assertEquals(2, prefs.getInt("incoming.alert", -1));
        // Floating without the permission shows the notice and a dialog; its positive button
        // starts the overlay settings screen for a result.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvOverPermission).getVisibility());
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btnPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());

        // Back from the system screen with the permission: the categories and their styles load.
        ShadowSettings.setCanDrawOverlays(true);
        // Pausing and resuming stands for the return from the settings screen; the notice hidden
        // afterwards shows the permission is checked again then.
        controller.pause().resume();
        RecyclerView styles = activity.findViewById(R.id.recyclerView);
        // Styles load asynchronously; waits, with a limit of 300, until more than one row exists
        // and the progress bar is no longer visible.
        MainLooper.waitFor(300, () -> styles.getChildCount() > 1
                && activity.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.tvOverPermission).getVisibility());
        styles.getChildAt(1).performClick();
        // Clicking row 1 must save styleList entry 1, the one the next assertions compare against.
        AlertStyle chosen = activity.styleList.get(1);
        // Saving finishes after the click; a non-null id marks the stored style, whose path must
        // match the chosen one and point at a non-empty file.
        MainLooper.waitFor(300, () -> AlertStyle.Companion.getStyle().getId() != null);
        assertEquals(chosen.getPath(), AlertStyle.Companion.getStyle().getPath());
        assertTrue(new java.io.File(chosen.getPath()).length() > 0);
        assertFalse(activity.isFinishing());
        // The preview card on the chosen style shows its sample caller.
        View card = activity.findViewById(R.id.floatingView);
        // The preview card on the chosen style shows a fixed sample name in tvNumber and the
        // title_call_number string in tvName.
        assertEquals("Araminta", ((TextView) card.findViewById(R.id.tvNumber)).getText().toString());
        assertEquals(activity.getString(R.string.title_call_number), ((TextView) card.findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void storedFullScreenAlertIsSelectedAgain() {
        // commit writes synchronously, so the value is in place before the activity reads it
        // during setup.
        prefs.edit().putInt("incoming.alert", 1).commit();
        CallAlertActivity activity = Robolectric.buildActivity(CallAlertActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.tvAlertFull).isSelected());
        // Reopening must not overwrite the stored choice.
        assertEquals(1, prefs.getInt("incoming.alert", -1));
    }
}
