// Hands on to Compose runtime's node updates and composition local provision for shrunk code with
// an explicit composer.
package W

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.Updater

object Composables {
    /** Updater.set: the node's value through its setter (op: the node and the value). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <V> updateNode(composer: Composer, op: Any, value: V) {
        Updater<Any>(composer).set(value, op as Any.(V) -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun provideLocal(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { CompositionLocalProvider(value, content = content as @Composable () -> Unit) }
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
