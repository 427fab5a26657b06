// Stands in for the analytics SDK's measurement service (Firebase Analytics is not served): it
// stores no trigger URIs and records nothing.
package app.dialer.export

import android.os.Bundle
import android.os.Looper

class Logger2 {
    private val logger = EventLogger()

    fun getLogger(): EventLogger = logger

    /** Throws when called off the measurement worker thread (here: on the main thread). */
    fun checkOnWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) throw IllegalStateException("Call expected from worker thread")
    }

    /** The trigger URIs registered for an app; none are kept here. */
    fun getTriggerUris(app: AppInfo?, params: Bundle?): List<Bundle> = emptyList()
}
