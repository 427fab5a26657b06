package components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A text button with the action's title, for code that passes its composer explicitly. */
object TextButtons {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun show(modifier: Modifier?, text: String, colors: Any?, shape: Any?, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        val body: @Composable () -> Unit = {
            TextButton(onClick = onClick, modifier = modifier ?: Modifier) { Text(text) }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
