// Stands in for WorkManager 2.9's WorkConstraintsTracker (the served work-runtime 2.8.1 has
// WorkConstraintsTrackerImpl instead, which this hands on to).
package tracking

import androidx.work.impl.constraints.WorkConstraintsTrackerImpl
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.model.WorkSpec

class ConstraintsTracker(@JvmField val trackers: Trackers) {
    fun areAllConstraintsMet(workSpec: WorkSpec): Boolean {
        val tracker = WorkConstraintsTrackerImpl(trackers, null)
        tracker.replace(listOf(workSpec))
        try {
            return tracker.areAllConstraintsMet(workSpec.id)
        } finally {
            tracker.reset()
        }
    }
}
