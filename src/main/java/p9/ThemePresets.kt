package p9

/** The preset colour schemes of the commons themes: text, primary and background colour. */
object ThemePresets {
    /**
     * The colours are ARGB ints: -1 is white and -16777216 is black.
     */
    @JvmField val all: List<IntArray> = listOf(intArrayOf(-13421773, -1, -1), intArrayOf(-1, -16777216, -16777216))
}
