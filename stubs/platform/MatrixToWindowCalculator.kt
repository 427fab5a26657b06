// Stands in for Compose UI's CalculateMatrixToWindow (internal in the served ui 1.7.7): the
// view-to-window transform of a view, as a 4x4 matrix.
package platform

import android.view.View

interface MatrixToWindowCalculator {
    fun calculateMatrixToWindow(view: View, matrix: FloatArray)
}
