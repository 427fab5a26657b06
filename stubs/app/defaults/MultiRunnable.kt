// Stands in for the analytics SDK's queued event-logging runnable (Firebase Analytics is not
// served): runs and records nothing.
package app.defaults

class MultiRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
    flag: Boolean
) : Runnable {
    override fun run() {}
}
