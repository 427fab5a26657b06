// Stands in for Compose UI's Matrix.preTransform (private in the served ui 1.7.7): matrix becomes
// other x matrix (4x4, row-major values as Compose's Matrix holds them).
package platform

object MatrixOps {
    @JvmStatic
    fun preTransform(matrix: FloatArray, other: FloatArray) {
        val result = FloatArray(16)
        for (row in 0 until 4) {
            for (column in 0 until 4) {
                var sum = 0f
                for (k in 0 until 4) sum += other[row * 4 + k] * matrix[k * 4 + column]
                result[row * 4 + column] = sum
            }
        }
        result.copyInto(matrix)
    }
}
