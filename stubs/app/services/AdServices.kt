// Stand-in for the Mobile Ads SDK's internal service registry (the SDK is not served): its clock and
// its error reporter, which logs.
package app.services

import android.util.Log

fun interface Clock {
    fun currentTimeMillis(): Long
}

class ErrorReporter {
    fun report(tag: String, error: Throwable?) {
        Log.w("Ads", tag, error)
    }
}

class AdServices {
    @JvmField val clock = Clock { System.currentTimeMillis() }
    @JvmField val errorReporter = ErrorReporter()

    companion object {
        @JvmField val current = AdServices()
    }
}
