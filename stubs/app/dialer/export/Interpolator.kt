// Stands in for the table lookup of Compose's font scaling (FontScaleConverterTable's private
// lookupAndInterpolate, ui-unit 1.7.7), which app.fontscale.FontScaleConverter (a copy of that
// table) calls: hands on to the served table built from the same two arrays.
package app.dialer.export

import androidx.compose.ui.unit.fontscaling.FontScaleConverterTable

object Interpolator {
    /** Maps x from the source table onto the target table, interpolating between entries. */
    fun interpolate(x: Float, sourceValues: FloatArray, targetValues: FloatArray): Float =
        FontScaleConverterTable(sourceValues, targetValues).convertSpToDp(x)
}
