package com.rendanex.ui.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import com.orm.SugarContext;
import com.rendanex.model.Config;
import com.rendanex.myphotodialer.dialcolor.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 59: the transition preview lists the effects; the picked one is stored, and the guide leads to the dialer. */
@RunWith(RobolectricTestRunner.class)
public class AnimPreviewActivityTest {
    @After
    public void tearDown() {
        SugarContext.terminate();
    }

    @Test
    public void pickedEffectIsStoredAndTheGuideOpensTheDialer() {
        SugarContext.init(RuntimeEnvironment.getApplication());
        AnimPreviewActivity activity = Robolectric.buildActivity(AnimPreviewActivity.class).setup().get();
        activity.findViewById(R.id.btnSlideEff).performClick();
        AlertDialog effects = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = effects.getListView();
        assertEquals(activity.getResources().getStringArray(R.array.anim_effects).length, list.getCount());
        shadowOf(list).performItemClick(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, Config.Companion.getConfig().getAnimation());
        assertTrue(!effects.isShowing());

        // The guide's button opens the dialer, where the effect shows.
        activity.findViewById(R.id.btnGuide).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOpenDialer).performClick();
        assertEquals(activity.getPackageName() + ".opendialer", shadowOf(activity).getNextStartedActivity().getAction());
    }
}
