// Stands in for Remote Config's realtime request completion (Remote Config is not served): kind 11
// ends the request in flight.
package app.listener

import app.config.RealtimeClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class DispatchListener(
    @JvmField val client: RealtimeClient,
    @JvmField val kind: Int,
    @JvmField val request: Task<*>
) : OnCompleteListener<List<Task<*>>> {
    override fun onComplete(task: Task<List<Task<*>>>) {
        synchronized(client) { client.isInFlight = false }
    }
}
