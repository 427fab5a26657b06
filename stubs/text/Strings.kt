// Stands in for the string-building outlines of the copied library code (messages made of a
// text and a number, or of three parts).
package text

object Strings {
    /** The empty text that copied code reads before building a message. */
    @JvmField
    val placeholder = ""

    @JvmStatic
    fun withNumber(number: Int, text: String): String = text + number

    @JvmStatic
    fun concat(first: String, second: String, third: String): String = first + second + third
}
