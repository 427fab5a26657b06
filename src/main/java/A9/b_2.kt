package A9

import android.content.Context
import android.content.res.Configuration
import androidx.compose.ui.graphics.Color

/**
 * Effects of the theme, by [kind]: 11 is AppTheme.appTheme's system-bar effect, bars of [target] (a p9.a_2)
 * transparent over the content, their icons dark unless the context [extra] is in night mode.
 */
class b_2(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val extra: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            11 -> {
                // Only the night bits of uiMode are compared, so UI_MODE_NIGHT_NO and an undefined
                // night mode both give dark bar icons.
                val night = ((extra as Context).resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                (target as p9.a_2).setSystemBarsColor(Color.Transparent.value, !night)
            }
            else -> throw IllegalStateException("no effect of kind $kind")
        }
    }
}
