// Stands in for Remote Config's realtime connection step (Remote Config is not served): kind 7
// fails when the installation id or token could not be had; otherwise no connection is opened,
// as there is no realtime server here.
package app.continuation

import app.config.RealtimeClient
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

class DispatchContinuation(
    @JvmField val client: RealtimeClient,
    @JvmField val idTask: Task<*>,
    @JvmField val tokenTask: Task<*>,
    @JvmField val kind: Int
) : Continuation<List<Task<*>>, Any?> {
    override fun then(task: Task<List<Task<*>>>): Any? {
        if (!idTask.isSuccessful) throw IllegalStateException("Firebase Installations failed to get installation ID", idTask.exception)
        if (!tokenTask.isSuccessful) throw IllegalStateException("Firebase Installations failed to get installation auth token", tokenTask.exception)
        return null
    }
}
