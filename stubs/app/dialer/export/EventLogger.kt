// Stands in for the analytics SDK's event and error logger (Firebase Analytics is not served):
// errors go to the Android log, events are recorded nowhere.
package app.dialer.export

import android.os.Bundle
import android.util.Log

class EventLogger {
    class Channel(private val priority: Int) {
        fun log(subject: Any?, message: String, detail: Any? = null) {
            Log.println(priority, "FA", "$message: $subject, $detail")
        }

        fun logDetailed(message: String, first: Any?, second: Any?, third: Any?) {
            Log.println(priority, "FA", "$message: $first, $second, $third")
        }
    }

    @JvmField val errors = Channel(Log.ERROR)
    @JvmField val warning = Channel(Log.WARN)

    fun logEvent(origin: String?, name: String?, params: Bundle?, important: Boolean, fromApp: Boolean, time: Long) {}
}
