package I4

import W.p_2
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.LocalContext
import app.common2.AndroidActionModeHelper
import theme.AppTheme
import theme.DefaultTheme

/** The app's theme around composable content; theme.a_2 reruns it. */
object a_2 {
    /**
     * [content] in AppTheme.appTheme of the theme type that the colour settings give
     * (CommonHelpers.resolveTheme), read once per composition.
     */
    @JvmStatic
    fun b(content: ComposableLambda, composer: p_2, changed: Int) {
        composer.W(-1047613460)
        // The 4 never reaches the low two bits. The value is changed's low bits, plus 2 when
        // f(content) is false. Only a result of exactly 2 lets y() decide.
        if ((((if (composer.f(content)) 4 else 2) or changed) and 3) != 2 || !composer.y()) {
            val context = composer.k(LocalContext) as Context
            composer.U(-1047613461)
            var type = composer.J()
            if (type === W.l.a) {
                type = AndroidActionModeHelper.resolveTheme(context, DefaultTheme())
                composer.e0(type)
            }
            composer.q(false)
            // type is cast to AppTheme, so whatever J or resolveTheme yields must be one.
            AppTheme.appTheme(type as AppTheme, content, composer, 0)
        } else {
            composer.O()
        }
        @Suppress("UNCHECKED_CAST")
        composer.s()?.d = theme.a_2(content, 0) as (Composer, Int) -> Unit
    }
}
