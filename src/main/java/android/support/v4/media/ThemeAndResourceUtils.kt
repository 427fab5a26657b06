package android.support.v4.media

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.function.types.Action
import lambdas.CachedLambda

/**
 * Composables of the app's shared holder that decompiled Java restarts (TextButtonContent).
 */
object ThemeAndResourceUtils {
    /** A text button in the given shape whose content takes the given colour; a click runs onClick. */
    @JvmStatic
    @Composable
    fun invokeTextButton(onClick: Action, modifier: Modifier, shape: Shape, color: Long, content: CachedLambda) {
        TextButton(
            onClick = { onClick.invoke() },
            modifier = modifier,
            shape = shape,
            colors = ButtonDefaults.textButtonColors(contentColor = Color(color.toULong()))
        ) {
            // content is given the current composer and no changed flags.
            content.apply(currentComposer, 0)
        }
    }
}
