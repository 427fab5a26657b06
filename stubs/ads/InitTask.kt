// Stands in for the Mobile Ads SDK's background initialization task (kind 0 and 1 differ only in
// the executor that runs it).
package ads

import android.content.Context

class InitTask(@JvmField val settings: AdsInitializer, @JvmField val context: Context, @JvmField val kind: Int) : Runnable {
    override fun run() = settings.initializeOnCallingThread(context)
}
