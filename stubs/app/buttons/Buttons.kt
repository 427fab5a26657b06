// Stands in for the button composable of the shrunk context-menu copies (no file says which served
// button it is): the content in a box that runs onClick when clicked.
package app.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Buttons {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun button(onClick: () -> Unit, modifier: Modifier, content: Any, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Box(modifier.clickable(onClick = onClick), propagateMinConstraints = true) { (content as @Composable () -> Unit)() }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
