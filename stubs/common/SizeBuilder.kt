// Stands in for a shrinker-made holder of Compose geometry outlines (renamed SizeBuilder): size(w, h)
// packs a Size into its Long form, as Compose's Size(width, height) does.
package common

import androidx.compose.ui.util.packFloats

object SizeBuilder {
    @JvmStatic
    fun size(width: Float, height: Float): Long = packFloats(width, height)
}
