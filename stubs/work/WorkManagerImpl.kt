// The renamed WorkManager implementation: the served androidx.work WorkManagerImpl, with its task
// executor under the name its callers use.
package work

import android.content.Context
import androidx.work.Configuration
import androidx.work.impl.utils.taskexecutor.TaskExecutor

open class WorkManagerImpl(context: Context, configuration: Configuration, executor: TaskExecutor) :
    androidx.work.impl.WorkManagerImpl(context, configuration, executor) {
    val taskExecutor: TaskExecutor
        get() = workTaskExecutor
}
