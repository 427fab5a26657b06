// The renamed WorkContinuationImpl: the served androidx.work continuation of a list of requests, with
// isEnqueued and its log tag under the names its callers use.
package work

import androidx.work.Logger
import androidx.work.WorkRequest

open class WorkContinuationImpl(workManager: WorkManagerImpl, work: List<WorkRequest>) :
    androidx.work.impl.WorkContinuationImpl(workManager, work) {
    val enqueued: Boolean
        get() = isEnqueued

    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("WorkContinuationImpl")
    }
}
