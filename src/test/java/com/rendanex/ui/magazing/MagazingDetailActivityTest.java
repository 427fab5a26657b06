/*
 * Launches MagazingDetailActivity with a Bg in the arg_bg extra. With a Bg, it downloads the
 * picture, shows it and offers Apply, and Apply writes path, type and thumb into Config and
 * finishes with RESULT_OK. launch leaves the extra out when given null. The second test uses this
 * to see the screen finish at once.
 */
package com.rendanex.ui.magazing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.orm.SugarContext;
import com.rendanex.model.Bg;
import com.rendanex.model.Config;
import com.rendanex.myphotodialer.dialcolor.R;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A magazine wallpaper is downloaded, shown live and applied to the dialer. */
@RunWith(RobolectricTestRunner.class)
public class MagazingDetailActivityTest {
    @Before
    public void openDatabase() {
        SugarContext.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        SugarContext.terminate();
    }

    private ActivityController<MagazingDetailActivity> launch(Bg bg) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MagazingDetailActivity.class);
        // The extra is only added for a non-null bg, so launch(null) starts the screen with no
        // arg_bg at all.
        if (bg != null) intent.putExtra("arg_bg", bg);
        return Robolectric.buildActivity(MagazingDetailActivity.class, intent).setup();
    }

    @Test
    public void downloadsShowsLiveAndAppliesToTheDialer() {
        MagazingDetailActivity activity = launch(new Bg(Bg.TYPE_IMG,
                "gs://storage-bucket.example/dialer_v2/bg/magazing/IMAGE_bg_New_01.png")).get();
        // Idling lets the download and the view changes that follow it finish before anything is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        File local = new File(activity.getBgUrl());
        // The local name drops the IMAGE_ prefix: IMAGE_bg_New_01.png is stored as bg_New_01.png,
        // and the file must be non-empty.
        assertEquals("bg_New_01.png", local.getName());
        assertTrue(local.length() > 0);
        View live = activity.findViewById(R.id.image_view_lock);
        assertEquals(View.VISIBLE, live.getVisibility());
        View apply = activity.findViewById(R.id.btnApply);
        assertEquals(View.VISIBLE, apply.getVisibility());

        apply.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Config config = Config.Companion.getConfig();
        assertEquals(local.getPath(), config.getDialerBgPath());
        assertEquals(Bg.TYPE_IMG, config.getDialerBgType());
        // The thumb is the same name under bg/img instead of bg/magazing, also without IMAGE_, for
        // example .../bg/img/bg_New_01.png.
        assertEquals("gs://storage-bucket.example/dialer_v2/bg/img/bg_New_01.png", config.getDialerBgThumb());
    }

    @Test
    public void withoutABackgroundTheScreenCloses() {
        MagazingDetailActivity activity = launch(null).get();
        assertTrue(activity.isFinishing());
    }
}
