// Hands on to Compose's SaveableStateHolder (SlotProvider) for shrunk code that passes the composer
// by hand: provide(key, content) = SaveableStateProvider(key, content).
package app.lazy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder

typealias SlotProvider = SaveableStateHolder

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun SaveableStateHolder.provide(key: Any?, content: Any, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = { SaveableStateProvider(key!!, content as @Composable () -> Unit) }
    (body as (Composer, Int) -> Unit).invoke(composer, 0)
}
