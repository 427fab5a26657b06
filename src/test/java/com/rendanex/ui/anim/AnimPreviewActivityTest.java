/*
 * Opens AnimPreviewActivity with the Sugar database open and picks the third transition effect
 * from its dialog. It checks that Config stores that choice and the dialog closes. The test then
 * follows the guide dialog to MainActivity and lays out its ViewPager2 to see the effect applied
 * to the neighbouring page. The test opens the database itself and tearDown closes it.
 */
package com.rendanex.ui.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.orm.SugarContext;
import com.rendanex.model.Config;
import com.rendanex.myphotodialer.dialcolor.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.priroto.phone.activities.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The transition preview lists the effects; the picked one is stored, and the guide leads to the dialer. */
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
        // One row per entry of the anim_effects string array.
        assertEquals(activity.getResources().getStringArray(R.array.anim_effects).length, list.getCount());
        // Position 2 is the third row, and the stored animation is expected to equal that index.
        shadowOf(list).performItemClick(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, Config.Companion.getConfig().getAnimation());
        assertTrue(!effects.isShowing());

        // The guide's button opens the dialer, where the effect shows.
        activity.findViewById(R.id.btnGuide).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOpenDialer).performClick();
        Intent dialer = shadowOf(activity).getNextStartedActivity();
        // The action is the package name plus ".opendialer"; the same intent then starts
        // MainActivity, as the guide would.
        assertEquals(activity.getPackageName() + ".opendialer", dialer.getAction());
        ViewPager2 pager = Robolectric.buildActivity(MainActivity.class, dialer).setup().get().binding.viewPager;
        // Without a measure and layout at a fixed 480x800 the pager has no laid-out pages to
        // transform; requestTransform then applies its page transformer to them.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
        pager.requestTransform();
        // effect 2 (CallStateHolder mode 9) shrinks the page to the right of the shown one to half
        View right = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(1);
        assertEquals(0.5f, right.getScaleX(), 0.01f);
    }
}
