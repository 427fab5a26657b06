// Stands in for the analytics SDK's measurement host (Firebase Analytics is not served): it keeps
// session state in memory and records no event.
package analytics

import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

class MeasurementHost {
    /**
     * Its session timeout is fixed at 30 minutes, whereas Firebase Analytics lets an app set the
     * timeout and uses 30 minutes only as the default.
     */
    class Prefs {
        @JvmField val sessionPending = AtomicBoolean(false)
        @JvmField val lastActivityTime = AtomicLong(0)
        @JvmField val sessionId = AtomicLong(0)
        @JvmField val referrer = AtomicReference<String?>(null)

        /** A session times out after 30 minutes without activity. */
        fun isSessionTimedOut(time: Long): Boolean = time - lastActivityTime.get() > 30 * 60 * 1000L
    }

    class Channel {
        fun log(message: String) {}
        fun logValue(value: Any?, message: String) {}
    }

    class Logger {
        @JvmField val debug = Channel()
    }

    class EventLogger {
        fun setUserProperty(time: Long, value: Any?, origin: String, name: String) {}
        fun logEvent(time: Long, params: Bundle, origin: String, name: String) {}
    }

    class SessionService {
        fun resetSession() {}
    }

    @JvmField val prefs = Prefs()
    @JvmField val logger = Logger()
    @JvmField val eventLogger = EventLogger()
    private val sessions = SessionService()

    fun sessionService(): SessionService = sessions

    fun isEnabled(): Boolean = false

    companion object {
        @JvmStatic fun checkPrefs(prefs: Prefs?) = requireNotNull(prefs)
        @JvmStatic fun checkLogger(logger: Logger?) = requireNotNull(logger)
        @JvmStatic fun checkEventLogger(logger: EventLogger?) = requireNotNull(logger)
    }
}
