/*
 * Applies keypads through the preview's Apply button and reads the result from the "session"
 * preferences that TaggedHolder is pointed at. With the kp_01 path, Apply stores type and path at
 * once, writes keypad_try_at as 0 and shows a notice whose button finishes the screen. With the
 * kp_02_pre path, Apply leaves keypad_type unset and shows the unlock dialog. That dialog's try
 * option then stores the keypad with a positive try time.
 */
package com.rendanex.ui.dialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import app.tags.TaggedHolder;
import com.rendanex.myphotodialer.dialcolor.R;
import com.orm.SugarContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A free keypad applies at once; a premium one without pro goes through the unlock dialog. */
@RunWith(RobolectricTestRunner.class)
public class KeypadPreviewActivityTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        SugarContext.init(RuntimeEnvironment.getApplication());
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE);
        // The holder is built and then given prefs as its value, so the activity and these
        // assertions share one SharedPreferences.
        TaggedHolder.instance = new TaggedHolder(6);
        TaggedHolder.instance.value = prefs;
    }

    @After
    public void tearDown() {
        SugarContext.terminate();
    }

    private KeypadPreviewActivity pick(String path) {
        KeypadPreviewActivity activity = Robolectric.buildActivity(KeypadPreviewActivity.class).setup().get();
        // Image path and keypad type 1 are set directly on the activity in place of a list tap,
        // then Apply is clicked and the looper idled.
        activity.setImagePath(path);
        activity.setKeypadType(1);
        activity.findViewById(R.id.tvApply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void freeKeypadIsAppliedAndTheNoticeCloses() {
        KeypadPreviewActivity activity = pick("/data/res/keypad/kp_01");
        assertEquals(1, prefs.getInt("keypad_type", 0));
        assertEquals("/data/res/keypad/kp_01", prefs.getString("image_keypad_path", null));
        // Reading with a default of -1 and getting 0 shows that the apply path wrote keypad_try_at
        // itself.
        assertEquals(0L, prefs.getLong("keypad_try_at", -1L));

        Dialog applied = ShadowDialog.getLatestDialog();
        applied.findViewById(R.id.btnPositive).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void premiumKeypadWithoutProIsTriedFor48Hours() {
        KeypadPreviewActivity activity = pick("/data/res/keypad/kp_02_pre");
        // keypad_type still reads the default 0, so nothing is stored before a choice is made in
        // the dialog.
        assertEquals(0, prefs.getInt("keypad_type", 0));

        Dialog unlock = ShadowDialog.getLatestDialog();
        // An identity check: the latest dialog is the very object the activity exposes as its
        // keypad controller.
        assertTrue(unlock == activity.getKeypadController());
        unlock.findViewById(R.id.containerTry).performClick();
        assertEquals(1, prefs.getInt("keypad_type", 0));
        assertEquals("/data/res/keypad/kp_02_pre", prefs.getString("image_keypad_path", null));
        assertTrue(prefs.getLong("keypad_try_at", 0L) > 0);
        // After the try tap, the latest dialog is a different one from the unlock dialog.
        assertTrue(ShadowDialog.getLatestDialog() != unlock);
    }
}
