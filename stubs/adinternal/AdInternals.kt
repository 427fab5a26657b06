// Stand-ins for Mobile Ads SDK internals (the SDK is not served): its service registry with the
// exception reporter (logs), and a request tracker whose reporter keeps the outcomes it is told.
package adinternal

import android.util.Log

class ExceptionReporter {
    fun report(tag: String, error: Throwable?) {
        Log.w("Ads", tag, error)
    }
}

class AdServices private constructor() {
    @JvmField val exceptionReporter = ExceptionReporter()

    companion object {
        @JvmField val instance = AdServices()
    }
}

class OutcomeReporter {
    @JvmField val outcomes = ArrayList<String>()

    fun reportSuccess(key: Int, elapsedMillis: Long) {
        outcomes.add("$key ok ${elapsedMillis}ms")
    }

    fun reportFailure(key: Int, elapsedMillis: Long, code: Any?, cause: Any?, result: String) {
        outcomes.add("$key failed ${elapsedMillis}ms: $result")
    }
}

class RequestTracker {
    @JvmField val reporter = OutcomeReporter()
}
