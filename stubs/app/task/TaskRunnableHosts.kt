// Stand in for shrunk library classes that app.task.TaskRunnable's library kinds run on:
// ClientHolder = a Play services API client connection (the served basement's GoogleApiManager
// keeps it private), ConnectionState = a connection's status listener, TaskHost = the host type of the
// kind-3 constructor (not kept), AccountProvider = material BottomSheetBehavior's settling step
// (private in the served material 1.4.0).
package app.task

import app.client.ServiceClient
import com.google.android.gms.common.api.Status

class ClientHolder(@JvmField val client: ServiceClient) {
    fun disconnect() = client.disconnect()
}

class ConnectionState(@JvmField val listener: StatusListener) {
    fun interface StatusListener {
        fun post(status: Status)
    }
}

interface TaskHost

abstract class AccountProvider(@JvmField val sheet: Any?) {
    @JvmField var settling = false
    @JvmField var targetState = 0

    /** Posts the next settling step toward [state]. */
    abstract fun settle(state: Int)
}
