package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.function.types.Action

/**
 * Composables of the app's shared widget holder that decompiled Java restarts (IconLambda).
 */
object AdConfig {
    /** A swatch of the given colour in the given shape; a click runs action. */
    @JvmStatic
    @JvmName("button")
    @Composable
    fun button(modifier: Modifier?, shape: Shape, action: Action, color: Color?) {
        // A null modifier starts from the bare Modifier, and a null colour becomes
        // Color.Unspecified, which draws no background. Clipping comes before clickable, so the
        // click ripple stays inside the shape.
        Box(
            (modifier ?: Modifier)
                .clip(shape)
                .background(color ?: Color.Unspecified, shape)
                .clickable { action.invoke() }
        )
    }
}
