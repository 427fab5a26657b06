package Z8

import W.p_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import e0.ComposableLambdas
import theme.AppTheme

/**
 * Restart lambdas of the theme's composables, by [kind]: 4 reruns AppTheme.appTheme([target], [extra]) with
 * the flags it was called with ([changed]).
 */
class a_2(@JvmField val changed: Int, @JvmField val kind: Int, @JvmField val target: Any?, @JvmField val extra: Any?) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            // The rerun gets the saved changed with its low bit set; the flags passed to invoke
            // are not used.
            4 -> AppTheme.appTheme(
                target as AppTheme, extra as ComposableLambda, p_2(composer), ComposableLambdas.updateChangedFlags(changed or 1)
            )
            else -> throw IllegalStateException("no restart of kind $kind")
        }
    }
}
