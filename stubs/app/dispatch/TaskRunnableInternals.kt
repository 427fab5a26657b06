// Hands the private and internal members of served library classes that app.dispatch.TaskRunnable's
// library kinds read (WorkManager's ConstraintTrackingWorker, CoroutineWorker and LogcatLogger level,
// lifecycle-process's ProcessLifecycleOwner counters) on through reflection.
package app.dispatch

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlinx.coroutines.CompletableJob

private fun field(cls: Class<*>, name: String) = cls.getDeclaredField(name).apply { isAccessible = true }

private val ctwFuture = field(ConstraintTrackingWorker::class.java, "future")
private val ctwDelegate = field(ConstraintTrackingWorker::class.java, "delegate")
private val ctwParams = field(ConstraintTrackingWorker::class.java, "workerParameters")
private val ctwLock = field(ConstraintTrackingWorker::class.java, "lock")
private val ctwUnmet = field(ConstraintTrackingWorker::class.java, "areConstraintsUnmet")

@Suppress("UNCHECKED_CAST")
val ConstraintTrackingWorker.future: SettableFuture<ListenableWorker.Result>
    get() = ctwFuture.get(this) as SettableFuture<ListenableWorker.Result>

var ConstraintTrackingWorker.delegateWorker: ListenableWorker?
    get() = ctwDelegate.get(this) as ListenableWorker?
    set(value) = ctwDelegate.set(this, value)

val ConstraintTrackingWorker.workerParameters: WorkerParameters get() = ctwParams.get(this) as WorkerParameters
val ConstraintTrackingWorker.lock: Any get() = ctwLock.get(this)!!
val ConstraintTrackingWorker.areConstraintsUnmet: Boolean get() = ctwUnmet.getBoolean(this)

private val cwFuture = CoroutineWorker::class.java.getMethod("getFuture\$work_runtime_ktx_release")
private val cwJob = CoroutineWorker::class.java.getMethod("getJob\$work_runtime_ktx_release")

@Suppress("UNCHECKED_CAST")
val CoroutineWorker.future: SettableFuture<ListenableWorker.Result>
    get() = cwFuture.invoke(this) as SettableFuture<ListenableWorker.Result>
val CoroutineWorker.job: CompletableJob get() = cwJob.invoke(this) as CompletableJob

private val loggingLevel = field(Logger.LogcatLogger::class.java, "mLoggingLevel")

/** The level below which the WorkManager logger drops messages (Log.DEBUG when it is not a LogcatLogger). */
val Logger.level: Int get() = if (this is Logger.LogcatLogger) loggingLevel.getInt(this) else android.util.Log.DEBUG

private val ploStarted = field(ProcessLifecycleOwner::class.java, "startedCounter")
private val ploResumed = field(ProcessLifecycleOwner::class.java, "resumedCounter")
private val ploPauseSent = field(ProcessLifecycleOwner::class.java, "pauseSent")
private val ploStopSent = field(ProcessLifecycleOwner::class.java, "stopSent")

val ProcessLifecycleOwner.startedCounter: Int get() = ploStarted.getInt(this)
val ProcessLifecycleOwner.resumedCounter: Int get() = ploResumed.getInt(this)
var ProcessLifecycleOwner.pauseSent: Boolean
    get() = ploPauseSent.getBoolean(this)
    set(value) = ploPauseSent.setBoolean(this, value)
var ProcessLifecycleOwner.stopSent: Boolean
    get() = ploStopSent.getBoolean(this)
    set(value) = ploStopSent.setBoolean(this, value)
