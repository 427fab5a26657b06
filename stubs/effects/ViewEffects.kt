// Stands in for the effect that shrunk theme content (ChangeRecorder kind 4) installs after its
// content when the view is not in edit mode. No file of the tree names what it does (nothing builds
// kind 4 either), so it installs nothing.
package effects

import androidx.compose.runtime.Composer

object ViewEffects {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun install(changed: Int, composer: Composer) {
    }
}
