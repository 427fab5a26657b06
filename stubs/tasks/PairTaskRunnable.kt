// Stands in for the merged two-value Runnable of the shrunk libraries; kind 20 is WorkManager
// ConstraintTrackingWorker's delegate-finished step (retry when constraints became unmet, else the
// delegate's result).
package tasks

import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.dispatch.areConstraintsUnmet
import app.dispatch.future
import app.dispatch.lock
import com.google.common.util.concurrent.ListenableFuture

class PairTaskRunnable(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val worker = first as ConstraintTrackingWorker
        synchronized(worker.lock) {
            if (worker.areConstraintsUnmet) worker.future.set(ListenableWorker.Result.retry())
            else worker.future.setFuture(second as ListenableFuture<ListenableWorker.Result>)
        }
    }
}
