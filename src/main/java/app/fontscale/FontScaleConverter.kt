/*
 * Converts font sizes between sp and dp through a lookup table held as two parallel arrays, where
 * equal indexes form one sp-to-dp pair. Both directions delegate to Interpolator.interpolate with
 * the arrays swapped. Equality and hashing compare array contents.
 */
package app.fontscale

import app.dialer.export.Interpolator
import androidx.compose.ui.unit.fontscaling.FontScaleConverter as ScaleConverter

class FontScaleConverter(val fromSpValues : FloatArray, val toDpValues : FloatArray) : ScaleConverter {

    init {
        // Mismatched or empty arrays throw IllegalArgumentException, so every later lookup has at
        // least one pair.
        require (fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    /**
     * Swapping the array roles inverts the sp-to-dp mapping, and the argument is treated as a dp
     * value.
     */
    override fun convertDpToSp(px: Float): Float {
        return Interpolator.interpolate(px, toDpValues, fromSpValues)
    }

    override fun convertSpToDp(px: Float): Float {
        return Interpolator.interpolate(px, fromSpValues, toDpValues)
    }


    /**
     * The arrays are compared by content, so changing an array after construction changes the
     * result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false

        return fromSpValues.contentEquals(other.fromSpValues) && toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        // The hash is built from the same contents as equals, with the usual 31 multiplier.
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" + fromSpValues.contentToString() +
                ", toDpValues=" + toDpValues.contentToString() +
                '}'
    }


}
