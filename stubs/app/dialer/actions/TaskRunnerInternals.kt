// Hands the private and package-private members of served WorkManager classes that TaskRunner's
// library kinds read on through reflection: Processor's lock and outer listeners, WorkerWrapper's
// worker-result future, WorkForegroundRunnable's future and worker, ConstraintTracker's current
// state.
package app.dialer.actions

import androidx.work.ListenableWorker
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture

private fun field(cls: Class<*>, name: String) = cls.getDeclaredField(name).apply { isAccessible = true }

private val processorLock = field(Processor::class.java, "mLock")
private val processorListeners = field(Processor::class.java, "mOuterListeners")
private val wrapperResultFuture = field(WorkerWrapper::class.java, "mWorkerResultFuture")
private val foregroundFuture = field(WorkForegroundRunnable::class.java, "mFuture")
private val foregroundWorker = field(WorkForegroundRunnable::class.java, "mWorker")
private val trackerState = field(ConstraintTracker::class.java, "currentState")

val Processor.lock: Any get() = processorLock.get(this)!!

@Suppress("UNCHECKED_CAST")
val Processor.listeners: List<ExecutionListener> get() = processorListeners.get(this) as List<ExecutionListener>

@Suppress("UNCHECKED_CAST")
val WorkerWrapper.resultFuture: SettableFuture<ListenableWorker.Result>
    get() = wrapperResultFuture.get(this) as SettableFuture<ListenableWorker.Result>

@Suppress("UNCHECKED_CAST")
val WorkForegroundRunnable.future: SettableFuture<Void>
    get() = foregroundFuture.get(this) as SettableFuture<Void>

val WorkForegroundRunnable.worker: ListenableWorker get() = foregroundWorker.get(this) as ListenableWorker

val ConstraintTracker<*>.currentState: Any? get() = trackerState.get(this)
