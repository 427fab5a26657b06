// Stands in for the Mobile Ads SDK's settings manager singleton (zzej; the SDK is not served) as
// TaskRunner kind 6 drives it: no ads module is there, so initialization completes at once and
// every waiting listener is told so.
package ads

import adlisteners.InitListenerWrapper
import android.content.Context

class AdsInitializer private constructor() {
    @JvmField val stateLock = Any()
    @JvmField val managerLock = Any()
    @JvmField var initializing = false
    @JvmField var initialized = false
    @JvmField val pendingListeners = ArrayList<InitListenerWrapper>()
    @JvmField val manager = Manager()

    /** The remote settings manager: takes the init listener (G3) and the adapter registry (c3). */
    class Manager {
        fun G3(listener: Any?) {}

        fun c3(registry: Any?) {}
    }

    fun currentStatus(): Any? = null

    fun ensureManager(context: Context) {}

    fun initializeOnCallingThread(context: Context) {
        val listeners = synchronized(stateLock) {
            initializing = false
            initialized = true
            ArrayList(pendingListeners).also { pendingListeners.clear() }
        }
        for (waiting in listeners) waiting.listener.invoke(true)
    }

    companion object {
        private val instance = AdsInitializer()

        @JvmStatic
        fun getInstance(): AdsInitializer = instance
    }
}
