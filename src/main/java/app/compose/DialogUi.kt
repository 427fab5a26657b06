/*
 * Compose helpers for dialogs: a one-time effect that calls a holder and a controller, plus a
 * border modifier and a background colour, the last two chosen by the current app theme from
 * ThemeLocals.
 */
package app.compose

import android.os.Build
import androidx.compose.foundation.border
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.rendanex.myphotodialer.dialcolor.R
import H0.R0_2
import H0.n0_2
import H0.b
import n0.b
import n0.n_2
import p0.I_2
import p0.u_2
import s8.e_2
import theme.ThemeShapes as ShapeDefaults
import theme.ThemeColors
import colors.ThemeLocals
import theme.DefaultTheme as LegacyPicker
import theme.DeviceTheme as ModernPicker
import base.SettingsAccess

/** Shape of the border drawn by [withBorder]. */
internal val borderShape = ShapeDefaults.shapes.small

internal val borderWidth: Float = 0f

/**
 * Waits two frames, then calls into the given holder and controller.
 */
@Composable
internal fun DialogContent(
    resourceHolder: R0_2? = n0_2.n.current,
    controller: n_2?
) {
    // Keyed on Unit, so the block runs once when the composable enters composition and not on
    // recomposition; a null holder or controller is skipped.
    LaunchedEffect(Unit) {
        e_2.c()
        e_2.c()
        resourceHolder?.b()
        controller?.b()
    }
}


@Composable
internal fun Modifier.withBorder(): Modifier {
    val scheme = ThemeLocals.localAppTheme.current
    // Only the ModernPicker theme gets a 1 dp border in ThemeColors.ACTION; other themes return
    // the modifier unchanged.
    return if (scheme is ModernPicker) {
        border(1.dp, ThemeColors.ACTION, borderShape)
    } else {
        this
    }
}

@Composable
internal fun dialogBackgroundColor(): Color {
    return when (ThemeLocals.localAppTheme.current) {
        is ModernPicker -> u_2.b
        is LegacyPicker -> if (Build.VERSION.SDK_INT >= 31) {
            colorResource(R.color.you_dialog_background_color)
        } else {
            MaterialTheme.colorScheme.p
        }
        else -> Color(SettingsAccess.of(LocalContext.current).backgroundColor())
    }
}
