// Hands on, under its shrunk name, to Compose runtime's composableLambda for shrunk code holding a W.p_2.
package e0

import W.p_2
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

object c_2 {
    @JvmStatic
    fun c(key: Int, block: Any, composer: p_2): ComposableLambda = composableLambda(composer.composer, key, true, block)
}
