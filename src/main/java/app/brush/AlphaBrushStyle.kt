package app.brush

import android.graphics.Shader
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush as PenId

/**
 * An AlphaBrushStyle is a [Brush] that only carries an alpha value;
 * it has no shader and an unspecified color.
 */
class AlphaBrushStyle(
    id: PenId,
    alpha: Float
): Brush {
    override val alpha: Float = alpha
    override val color: Long
        get() = Color.Unspecified.value.toLong()
    override fun getShader(): Shader?  = null

    /**
     * Two styles are equal only when their alpha values compare equal; the id takes no part in
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AlphaBrushStyle) {
            return false
        }
        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return alpha.compareTo(other.alpha) == 0
    }

    // Hashes the alpha value only, consistent with equals.
    override fun hashCode(): Int {
        return alpha.hashCode()
    }

    override fun toString(): String {
        return "BrushStyle(value=null, alpha=$alpha)"
    }
}
