/*
 * Draws a single more-options icon whose tint follows the system theme, and skips itself when
 * Compose reports nothing changed.
 */
package app.block.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

import U.m0_2;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.rendanex.myphotodialer.dialcolor.R;

public final class MoreOptionsContent implements Function2 {

    /**
     * The class holds no state, so one shared instance serves every caller, including
     * ComposableSingletons.
     */
    public static final MoreOptionsContent INSTANCE = new MoreOptionsContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Drawing happens unless the low two flag bits equal 2 and the composer may skip; both
        // conditions must hold for the skip.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            // Passes the filled more-vert icon, the more_options string, null and an opaque colour
            // picked at composition time: white when the system is in dark theme, black otherwise,
            // so the tint switches along with the theme.
            m0_2.a(MoreVertKt.getMoreVert(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.more_options, composer, 0), null, DarkThemeKt.isSystemInDarkTheme(composer, 0) ? ColorKt.Color(0xFFFFFFFF) : ColorKt.Color(0xFF000000), composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
