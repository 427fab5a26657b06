// Hands on to Compose runtime's "nothing remembered yet" value.
package W

import androidx.compose.runtime.Composer

object Sentinels {
    @JvmField val empty: Any = Composer.Empty
}
