/*
 * Picks RGB keypads in RgbKeypadActivity's list and checks the saved Keypad, the selection flags,
 * the preview view's enabled state and the dialpad's rgbRender view. The item helper waits for the
 * list to fill, then lays it out so a row view exists to click. Tapping row 1 saves the keypad
 * named Ocean. Tapping row 0 clears it again.
 */
package com.rendanex.ui.keypad.rgb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.orm.SugarContext;
import app.tags.TaggedHolder;
import com.rendanex.model.Keypad;
import com.rendanex.myphotodialer.dialcolor.R;
import com.rendanex.ui.rgb.RGBKeyPadView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.priroto.phone.activities.DialpadActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ui.binding.KeyPadListBinding;

/** The RGB keypads come from storage; a pick is saved and shown, also on the dialpad; "none" deletes it. */
@RunWith(RobolectricTestRunner.class)
public class RgbKeypadActivityTest {
    @Before
    public void openDatabase() {
        SugarContext.init(RuntimeEnvironment.getApplication());
        TaggedHolder.instance = new TaggedHolder(6, RuntimeEnvironment.getApplication().getSharedPreferences("session", 0));
    }

    @After
    public void closeDatabase() {
        SugarContext.terminate();
    }

    private static View item(RecyclerView list, int position) throws InterruptedException {
        // Polls up to 500 times, each time idling the main looper and sleeping 10 ms, until the
        // adapter has more than position items. That is at most about 5 seconds.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() <= position; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // RecyclerView only creates row views once it is measured and laid out. 1080 by 1920 gives
        // rows 0 and 1 room, so findViewByPosition can return them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void picksAKeypadThenNoneDeletesIt() throws Exception {
        RgbKeypadActivity activity = Robolectric.buildActivity(RgbKeypadActivity.class).setup().get();
        KeyPadListBinding binding = activity.getBinding();
        RecyclerView list = binding.recyclerView;

        item(list, 1).performClick();
        assertEquals("Ocean", Keypad.Companion.getKeypad().getName());
        // Row 1's Keypad object is flagged as selected, and the preview view is enabled.
        assertTrue(activity.getKeypads().get(1).isSelected());
        assertTrue(binding.keyPadView.isEnabled());
        // A dialpad built after the pick shows rgbRender with a shader set on its paint.
        RGBKeyPadView dialpadKeys = Robolectric.buildActivity(DialpadActivity.class).setup().get().findViewById(R.id.rgbRender);
        assertEquals(View.VISIBLE, dialpadKeys.getVisibility());
        assertNotNull(dialpadKeys.getPaint().getShader());

        // Row 0 deletes the saved keypad, clears row 1's flag and disables the preview.
        item(list, 0).performClick();
        assertNull(Keypad.Companion.getKeypad());
        assertFalse(activity.getKeypads().get(1).isSelected());
        assertFalse(binding.keyPadView.isEnabled());
    }
}
