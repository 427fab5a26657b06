package com.rendanex.ui.dialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;
import com.orm.SugarContext;
import com.rendanex.model.Config;
import com.rendanex.myphotodialer.dialcolor.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 75: the theme chooser of the dialer preview. */
@RunWith(RobolectricTestRunner.class)
public class DialerPreviewActivityTest {
    @Before
    public void setUp() {
        SugarContext.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        SugarContext.terminate();
    }

    /** Dark is checked at first; light, once chosen, is kept and the preview opens in it. */
    @Test
    public void chosenLightThemeIsKeptAndShown() {
        DialerPreviewActivity activity = Robolectric.buildActivity(DialerPreviewActivity.class).setup().get();
        activity.findViewById(R.id.btnOpTheme).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        TextView light = chooser.findViewById(R.id.tvLightMode);
        assertNotNull(((TextView) chooser.findViewById(R.id.tvDarkMode)).getCompoundDrawables()[2]);
        assertNull(light.getCompoundDrawables()[2]);

        light.performClick();
        assertFalse(chooser.isShowing());
        assertEquals(Config.THEME_LIGHT, Config.Companion.getConfig().getTheme());
        DialerPreviewActivity again = Robolectric.buildActivity(DialerPreviewActivity.class).setup().get();
        assertEquals(R.style.DialerTheme_Light, (int) shadowOf(again).callGetThemeResId());
    }
}
