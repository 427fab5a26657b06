// Hands on to Compose's Matrix.setFrom(android.graphics.Matrix) for the shrunk call on raw values.
package graphics

import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.setFrom

object AndroidMatrices {
    @JvmStatic
    fun setFrom(matrix: android.graphics.Matrix, values: FloatArray) = Matrix(values).setFrom(matrix)
}
