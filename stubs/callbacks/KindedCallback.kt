// Stands in for the shrunk merged Runnable (kind, target) of the libraries; kind 14 runs a sync.SyncTask
// on the thread of the executor it was handed to.
package callbacks

import sync.SyncTask

class KindedCallback(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    override fun run() = (target as SyncTask).run()
}
