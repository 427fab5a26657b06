package gradient

/**
 * The colour stops of a gradient: colors with their offsets, or null offsets for even spacing.
 */
class GradientColors(val colors: IntArray, val offsets: FloatArray?) {
    constructor(colors: IntArray) : this(colors, null)

    constructor(colors: List<Int>, offsets: List<Float>) : this(colors.toIntArray(), offsets.toFloatArray())

    constructor(startColor: Int, endColor: Int) : this(intArrayOf(startColor, endColor), floatArrayOf(0f, 1f))

    constructor(startColor: Int, centerColor: Int, endColor: Int) :
        this(intArrayOf(startColor, centerColor, endColor), floatArrayOf(0f, 0.5f, 1f))
}
