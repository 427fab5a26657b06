// Stands in for a Google Mobile Ads SDK internal relay of a load failure to the owner's listener
// (SDK internals, not served).
package app.ads.client

import android.os.RemoteException

class AdFailureRelay(@JvmField val owner: Owner) {
    interface Listener {
        @Throws(RemoteException::class)
        fun onAdFailedToLoad(code: Int)
    }

    class Owner(@JvmField val listener: Listener?)
}
