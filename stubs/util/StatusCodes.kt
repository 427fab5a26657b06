// Stands in for Firebase Installations' registration status enum as the shrunk code holds it
// (values 1..n, stored by ordinal).
package util

object StatusCodes {
    @JvmStatic
    fun ordinalOf(status: Int): Int = status - 1

    @JvmStatic
    fun range(count: Int): IntArray = IntArray(count) { it + 1 }
}
