// Hands on to Compose UI's Layout (content, modifier, measure policy) for shrunk code that passes the
// composer by hand; LayoutPolicy is Compose UI's MeasurePolicy.
package app.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy

typealias LayoutPolicy = MeasurePolicy

object Layouts {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun layout(policy: MeasurePolicy, modifier: Modifier, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Layout(content as @Composable () -> Unit, modifier, policy) }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
