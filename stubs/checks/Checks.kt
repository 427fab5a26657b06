// Stands in for the argument checks of the libraries whose code the tree copies (Guava's
// CollectPreconditions, the Preconditions of Play services and WorkManager).
package checks

object Checks {
    /** A map entry needs a key and a value. */
    @JvmStatic
    fun checkEntry(key: Any?, value: Any?) {
        if (key == null) throw NullPointerException("null key in entry: null=$value")
        if (value == null) throw NullPointerException("null value in entry: $key=null")
    }

    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException()
}
