// Hands on to Compose runtime's "nothing remembered yet" value (Composer.Empty) under the shrunk name.
package runtime

import androidx.compose.runtime.Composer

object Sentinels {
    @JvmField val EMPTY: Any = Composer.Empty
}
