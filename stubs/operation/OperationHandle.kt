// Stands in for WorkManager's operation implementation as the shrunk copy implements it (its
// state holder); the states are WorkManager's own Operation.State.
package operation

import androidx.work.Operation

interface OperationHandle {
    companion object {
        @JvmField val IN_PROGRESS: Operation.State = Operation.IN_PROGRESS
    }
}
