// Stands in, under its renamed name, for material-ripple's RippleTheme as Java implements it: Java
// cannot write defaultColor (its JVM name is mangled: the Color return is a value class), so an
// implementer gives a(composer) (the packed colour) and b(composer) (the alphas), and this hands
// them on. UNSPECIFIED is Color.Unspecified, packed.
@file:Suppress("DEPRECATION_ERROR")

package T

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

interface u_2 : RippleTheme {
    /** The ripple colour, packed. */
    fun a(composer: Composer): Long

    /** The ripple alphas. */
    fun b(composer: Composer): RippleAlpha

    @Composable
    override fun defaultColor(): Color = Color(a(currentComposer).toULong())

    @Composable
    override fun rippleAlpha(): RippleAlpha = b(currentComposer)

    companion object {
        @JvmField
        val UNSPECIFIED: Long = Color.Unspecified.value.toLong()
    }
}
