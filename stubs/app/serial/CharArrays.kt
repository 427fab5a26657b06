// Stand-in for a serialization library's internal pool of char buffers (not on the class path) that
// app.task2.MultiTask's string-writer kind (5) hands its buffer back to.
package app.serial

class CharArrayPool {
    @JvmField var charsTotal = 0
    @JvmField val arrays = ArrayDeque<CharArray>()
}

object CharArrays {
    @JvmField val pool = CharArrayPool()
}

object PoolLimits {
    const val MAX_CHARS = 2 * 1024 * 1024
}
