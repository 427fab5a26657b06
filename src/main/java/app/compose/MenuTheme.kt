/*
 * Gives the action menu's dropdown its modifier, passed through unchanged, and its background
 * colour, read from the saved theme settings of the composition's context.
 */
package app.compose

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.config.BaseConfig

/** The action menu's dropdown follows the commons theme: its background colour. */
object MenuTheme {
    @JvmStatic
    fun styled(composer: Composer, modifier: Modifier): Modifier = modifier

    /**
     * LocalContext is read straight from the composer, which needs the internal API opt-in.
     */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun backgroundColor(composer: Composer): Color =
        Color(BaseConfig(composer.consume(LocalContext) as Context).backgroundColor())
}
