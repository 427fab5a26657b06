// Hands on to Compose's Matrix (a value class over these floats) for the shrunk calls on its raw
// values: reset to identity, translate.
package graphics

import androidx.compose.ui.graphics.Matrix

object MatrixValues {
    @JvmStatic
    fun reset(values: FloatArray) = Matrix(values).reset()

    @JvmStatic
    fun translate(values: FloatArray, x: Float, y: Float) = Matrix(values).translate(x, y)
}
