// Stands in for WorkManager 2.9's WorkConstraintsTracker.listen (absent from the served work-runtime
// 2.8.1): tracks a work spec's constraints on the given dispatcher and tells the callback until the
// returned job is cancelled.
package constraints

import androidx.work.impl.constraints.WorkConstraintsCallback
import androidx.work.impl.constraints.WorkConstraintsTrackerImpl
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import tracking.ConstraintsTracker

object ConstraintListening {
    @JvmStatic
    fun listen(tracker: ConstraintsTracker, spec: WorkSpec, dispatcher: CoroutineDispatcher, callback: WorkConstraintsCallback): Job =
        CoroutineScope(dispatcher).launch {
            val impl = WorkConstraintsTrackerImpl(tracker.trackers, callback)
            impl.replace(listOf(spec))
            try {
                awaitCancellation()
            } finally {
                impl.reset()
            }
        }
}
