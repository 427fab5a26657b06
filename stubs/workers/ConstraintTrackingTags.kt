// Stands in for the private log tag of WorkManager's ConstraintTrackingWorker (served work-runtime).
package workers

import androidx.work.Logger

object ConstraintTrackingTags {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
