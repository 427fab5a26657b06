// Hands the private members of served library classes that app.click.handlers.BackgroundTask's
// library kinds read on through reflection: WorkManager 2.8.1's Processor (lock, outer listeners,
// worker maps; 2.9's getWorkerWrapperUnsafe/cleanUpWorkerUnsafe) and emoji2's config loader
// (Config.getMetadataRepoLoader is protected; FontRequestMetadataLoader's lock and executor).
package app.click.handlers

import androidx.emoji2.text.EmojiCompat
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import java.util.concurrent.Executor

private fun processorField(name: String) = Processor::class.java.getDeclaredField(name).apply { isAccessible = true }

private val processorLock = processorField("mLock")
private val processorListeners = processorField("mOuterListeners")
private val processorForeground = processorField("mForegroundWorkMap")
private val processorEnqueued = processorField("mEnqueuedWorkMap")
private val processorRuns = processorField("mWorkRuns")
private val processorStopForeground =
    Processor::class.java.getDeclaredMethod("stopForegroundService").apply { isAccessible = true }

val Processor.lock: Any get() = processorLock.get(this)!!

@Suppress("UNCHECKED_CAST")
val Processor.listeners: List<ExecutionListener> get() = processorListeners.get(this) as List<ExecutionListener>

@Suppress("UNCHECKED_CAST")
private fun Processor.map(field: java.lang.reflect.Field) = field.get(this) as MutableMap<String, WorkerWrapper>

/** The running worker of a work spec id, foreground ones first (call while holding [lock]). */
fun Processor.findWorker(id: String): WorkerWrapper? = map(processorForeground)[id] ?: map(processorEnqueued)[id]

/** Drops a work spec id's worker and runs; stops the foreground service when it was a foreground one. */
fun Processor.removeWorker(id: String) {
    val wasForeground = map(processorForeground).remove(id) != null
    if (!wasForeground) map(processorEnqueued).remove(id)
    (processorRuns.get(this) as MutableMap<*, *>).remove(id)
    if (wasForeground) processorStopForeground.invoke(this)
}

private val configLoader = EmojiCompat.Config::class.java.getDeclaredMethod("getMetadataRepoLoader").apply { isAccessible = true }

val EmojiCompat.Config.metadataLoader: EmojiCompat.MetadataRepoLoader
    get() = configLoader.invoke(this) as EmojiCompat.MetadataRepoLoader

private fun EmojiCompat.MetadataRepoLoader.loaderField(name: String) =
    javaClass.getDeclaredField(name).apply { isAccessible = true }

/** The font request loader's lock (FontRequestEmojiCompatConfig.FontRequestMetadataLoader.mLock). */
val EmojiCompat.MetadataRepoLoader.lock: Any get() = loaderField("mLock").get(this)!!

/** The font request loader's loading executor (mExecutor; set under [lock]). */
var EmojiCompat.MetadataRepoLoader.executor: Executor?
    get() = loaderField("mExecutor").get(this) as Executor?
    set(value) = loaderField("mExecutor").set(this, value)
