// Stands in for Compose ui-text's TextRange read from its packed long (the value class's
// constructor and packed value are internal): start in the high half, end in the low half.
package text

object TextRangeUtils {
    @JvmStatic
    fun getStart(range: Long): Int = (range shr 32).toInt()

    @JvmStatic
    fun getEnd(range: Long): Int = (range and 0xFFFFFFFFL).toInt()
}
