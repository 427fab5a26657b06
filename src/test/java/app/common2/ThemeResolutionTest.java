/*
 * One test writes colour settings into the "Prefs" preferences and checks which theme type
 * resolveTheme returns. Each step keeps the values written by the step before.
 */
package app.common2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import theme.DefaultTheme;
import theme.DeviceTheme;
import theme.PaletteTheme;
import theme.StyledTheme;

/** The theme type of the app's Compose screens (the blocked-number screen) follows the colour settings. */
@RunWith(RobolectricTestRunner.class)
public class ThemeResolutionTest {
    @Test
    public void systemThemeWinsThenBlackThenWhiteThenThePrimaryColoursPalette() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        DefaultTheme system = new DefaultTheme();

        // A text colour of -1 (white) with black primary and background colours gives the device
        // theme.
        prefs.edit().putInt("text_color", -1).putInt("primary_color", 0xFF000000).putInt("background_color", 0xFF000000).commit();
        assertTrue(AndroidActionModeHelper.resolveTheme(context, system) instanceof DeviceTheme);

        // Dark grey text on a white primary and background gives the styled theme.
        prefs.edit().putInt("text_color", 0xFF333333).putInt("primary_color", -1).putInt("background_color", -1).commit();
        assertTrue(AndroidActionModeHelper.resolveTheme(context, system) instanceof StyledTheme);

        // Only the primary colour changes, to one that is not white, and a palette theme results,
        // with its background still -1.
        prefs.edit().putInt("primary_color", 0xFFF44336).commit();
        PaletteTheme palette = (PaletteTheme) AndroidActionModeHelper.resolveTheme(context, system);
        assertEquals(-1, palette.backgroundColor);

        // is_using_system_theme set to true wins over every colour setting, and the very instance
        // passed in comes back.
        prefs.edit().putBoolean("is_using_system_theme", true).commit();
        assertSame(system, AndroidActionModeHelper.resolveTheme(context, system));
    }
}
