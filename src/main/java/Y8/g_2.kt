/*
 * Compose content that the theme calls with a composer. invoke picks the branch by kind. The one
 * handled kind runs a stored composable that provides two composition locals and then calls the
 * wrapped content inside them. Any other kind throws.
 */
package Y8

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import theme.AppTheme
import theme.ThemeDimensions

/**
 * Composable content of the theme, by [kind]: 3 is AppTheme.appTheme's content, [content] with the theme
 * type [target] in AppTheme.localTheme and the dimensions [extra] in ThemeDimensions.localDimensions.
 */
class g_2(@JvmField val target: Any?, @JvmField val extra: Any?, @JvmField val content: Any?, @JvmField val kind: Int) :
    (Composer, Int) -> Unit {
    /**
     * Built once per instance, so target, extra and content are captured when the object is made.
     * The content is always called with changed flags 0, whatever flags the caller passed.
     */
    private val provided: @Composable () -> Unit = {
        @Suppress("UNCHECKED_CAST")
        CompositionLocalProvider(
            AppTheme.localTheme.local provides target,
            (ThemeDimensions.localDimensions as androidx.compose.runtime.ProvidableCompositionLocal<Any?>) provides extra
        ) {
            (content as ComposableLambda).invoke(currentComposer, 0)
        }
    }

    /**
     * The caller's composer and changed flags are passed on unchanged to provided.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            3 -> {
                @Suppress("UNCHECKED_CAST")
                (provided as (Composer, Int) -> Unit)(composer, changed)
            }
            else -> throw IllegalStateException("no content of kind $kind")
        }
    }
}
