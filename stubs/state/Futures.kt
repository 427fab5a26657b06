// Stand-ins for a small futures library (not served) that app.delegate.MultiTypeDelegate's
// fetchAsync kind returns: a value that a later task may change.
package state

open class Deferred(@Volatile @JvmField var value: Any?)

class Empty private constructor() {
    companion object {
        @JvmField val instance = Empty()
    }
}

object Futures {
    /** A deferred value that starts as value; executor is where later updates run. */
    @JvmStatic
    fun immediate(value: Any?, executor: Any?): Deferred = Deferred(value)
}
