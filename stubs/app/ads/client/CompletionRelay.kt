// Stands in for a Google Mobile Ads SDK internal relay of an empty completion (SDK internals, not
// served): X1 hands the callback its results.
package app.ads.client

import android.os.RemoteException

class CompletionRelay(@JvmField val callback: Callback?) {
    interface Callback {
        @Throws(RemoteException::class)
        fun X1(results: List<Any>)
    }
}
