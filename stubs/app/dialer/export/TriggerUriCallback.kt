// Stands in for the analytics SDK's trigger URI callback binder interface (Firebase Analytics is
// not served).
package app.dialer.export

import android.os.RemoteException

interface TriggerUriCallback {
    @Throws(RemoteException::class)
    fun onTriggerUris(uris: List<*>)
}
