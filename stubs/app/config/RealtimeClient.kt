// Stands in for Remote Config's realtime HTTP client (Remote Config is not served): there is no
// realtime server here, so a request only starts while listeners wait for updates, and it ends
// without a connection.
package app.config

import java.util.Date
import java.util.concurrent.Executor

class RealtimeClient(
    @JvmField val installations: Any,
    @JvmField val executor: Executor,
    @JvmField val metadata: Metadata
) {
    class BackoffInfo(@JvmField val backoffEndTime: Date)

    class Metadata {
        @JvmField var backoffEndTime = Date(0)

        fun backoffInfo() = BackoffInfo(backoffEndTime)
    }

    @JvmField var isInFlight = false
    @JvmField val listeners = LinkedHashSet<Any>()
    @JvmField var retries = 0

    fun canStartRequest(): Boolean = listeners.isNotEmpty() && !isInFlight

    /** Counts a retry that waits out the backoff window. */
    fun scheduleRetry() {
        retries++
    }
}
