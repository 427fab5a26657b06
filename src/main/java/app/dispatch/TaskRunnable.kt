/*
 * Runs one of many unrelated UI, input, lifecycle and background-work actions behind a single
 * Runnable type, chosen by the integer kind given at construction. Each branch casts the untyped
 * target to the type that kind expects, so a caller must pair kind and target correctly or run()
 * fails with ClassCastException. Kind 10 calls the private extension runConstraintDelegate, which
 * registers a TaskRunnable of kind 11 on the worker's future so the job returned by constraint
 * listening is cancelled when that future completes. Kinds above 28, and negative kinds, fall to
 * the last branch, which treats the target as a TextInputLayout.
 */
package app.dispatch

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Trace
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker

import kotlinx.coroutines.asCoroutineDispatcher
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.storage.o_2
import com.rendanex.ui.alert.FloatingView
import com.rendanex.ui.policy.PolicyActivity
import com.reddit.indicatorfastscroll.FastScrollerView

import java.nio.MappedByteBuffer

import org.priroto.commons.views.FingerprintTab
import org.priroto.commons.views.MyRecyclerView
import org.priroto.commons.views.MySearchMenu
import org.priroto.phone.activities.DialpadActivity

import databinding.ActivityPolicyBinding as PolicyScreenBinding
import callbacks.KindedCallback
import capture.ContentCaptureTracker
import constraints.ConstraintListening
import kotlinx.coroutines.Job as CancellableJob
import kotlinx.coroutines.CoroutineDispatcher as TaskDispatcher
import deferred.DeferredTarget
import dialer.TonePlayer
import emoji.EmojiFontLoader
import endicon.DropdownDelegate
import endicon.EndIconDelegate
import androidx.work.impl.utils.SynchronousExecutor as InlineExecutor
import fragments.BaseFragment
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.ListenableWorker
import host.DeferredAction
import host.PendingRunnableHolder
import androidx.core.view.SoftwareKeyboardControllerCompat
import kotlin.Lazy as LazyValue
import androidx.emoji2.text.MetadataRepo
import androidx.core.graphics.TypefaceCompatUtil
import pending.PendingWork
import platform.AccessibilityBridge
import platform.OwnerView
import platform.SemanticsNodeEntry
import platform.SemanticsNodeSnapshot
import java.util.concurrent.Executor as TaskScheduler
import androidx.compose.ui.semantics.SemanticsProperties as SemanticsProps
import androidx.compose.ui.semantics.getOrNull
import sheets.SettleTracker
import sync.SyncTask
import tasks.PairTaskRunnable
import app.function.types.Action as PendingAction
import androidx.compose.ui.text.AnnotatedString as RichText
import textinput.InputSessionCoordinator
import textinput.TextInputCommand
import tracking.ConstraintsTracker
import androidx.core.graphics.TypefaceCompat
import androidx.work.ListenableWorker.Result.Failure as FailureResult
import androidx.work.ListenableWorker.Result.Retry as RetryResult
import androidx.work.Logger as WorkLogger
import workers.ConstraintTrackingTags
import androidx.work.impl.WorkManagerImpl as WorkManagerAccess
import androidx.lifecycle.LifecycleRegistry

/**
 * Creates the worker named in input data, checks its WorkSpec's constraints once, and either
 * settles the outer future as Retry or starts the delegate and attaches a PairTaskRunnable of kind
 * 20 to the delegate's future. Every exit path before the delegate starts settles the outer future
 * itself.
 */
private fun ConstraintTrackingWorker.runConstraintDelegate() {
        val constraintTrackingWorker = this@runConstraintDelegate

        // A future that is already cancelled ends the call before any worker is created or the
        // database is read.
        if (constraintTrackingWorker.future.isCancelled) {
            return
        }

        // Null and empty class names are handled the same way by the check below.
        val className: String? = constraintTrackingWorker.inputData
            .getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
        val logger = WorkLogger.get()

        // This one Failure instance is reused by the three early exits; the catch block builds its
        // own.
        val failureResult =
            FailureResult()

        if (className.isNullOrEmpty()) {
            logger.error(ConstraintTrackingTags.TAG, "No worker to delegate to.")
            constraintTrackingWorker.future.set(
                failureResult
            )
            return
        }

        // Instantiate the worker to delegate to.
        constraintTrackingWorker.delegateWorker = constraintTrackingWorker.workerFactory.createWorker(
            constraintTrackingWorker.applicationContext,
            className,
            constraintTrackingWorker.workerParameters
        )

        // A null delegate settles the future as failure, logged at debug level where a missing
        // class name is logged as an error.
        if (constraintTrackingWorker.delegate == null) {
            logger.debug(ConstraintTrackingTags.TAG, "No worker to delegate to.")
            constraintTrackingWorker.future.set(
                failureResult
            )
            return
        }

        val workManagerImpl = WorkManagerAccess
            .getInstance(constraintTrackingWorker.applicationContext)

        // The lookup uses the outer worker's own id, so the constraints checked are those of the
        // outer work request.
        val workSpec = workManagerImpl.workDatabase.workSpecDao().getWorkSpec(
            constraintTrackingWorker.id.toString()
        )

        // A missing WorkSpec settles failure without logging anything.
        if (workSpec == null) {
            val future: SettableFuture<ListenableWorker.Result> =
                constraintTrackingWorker.future
            future.set(
                failureResult
            )
            return
        }

        val trackers = workManagerImpl.trackers
        // The same tracker serves both the listening below and the one-time areAllConstraintsMet
        // check.
        val workConstraintsTracker = ConstraintsTracker(trackers)

        // Constraint callbacks are delivered on a dispatcher wrapping WorkManager's serial task
        // executor.
        val coroutineContext: TaskDispatcher = workManagerImpl.workTaskExecutor.serialTaskExecutor.asCoroutineDispatcher()

        // The returned value must be a coroutine Job, because kind 11 casts its target to one when
        // the outer future completes.
        val workConstraintsCallback = ConstraintListening.listen(
            workConstraintsTracker,
            workSpec,
            coroutineContext,
            constraintTrackingWorker
        )

        val runnable =
            TaskRunnable(11, workConstraintsCallback)
        val executor = InlineExecutor()
        // The listener is added before any set() below, so the Retry path and the delegate's
        // outcome both end the constraint listening; SynchronousExecutor runs it on whichever
        // thread completes the future.
        constraintTrackingWorker.future.addListener(
            runnable,
            executor
        )

        // Constraints are checked once here; when they are unmet the delegate has been created but
        // startWork is never called.
        if (!workConstraintsTracker.areAllConstraintsMet(workSpec)) {
            logger.debug(ConstraintTrackingTags.TAG, "Constraints not met for delegate $className. Requesting retry.")
            constraintTrackingWorker.future.set(
                RetryResult()
            )
            return
        }

        logger.debug(ConstraintTrackingTags.TAG, "Constraints met for delegate $className")

        // Try to delegate the work.
        try {
            // The !! relies on the null check above, since nothing between the two reassigns
            // delegate.
            val innerFuture =
                constraintTrackingWorker.delegate!!.startWork()
            val listener = PairTaskRunnable(
                constraintTrackingWorker,
                20,
                innerFuture
            )
            // The kind-20 listener runs on the worker's background executor, not on the thread
            // that completes innerFuture.
            innerFuture.addListener(
                listener,
                constraintTrackingWorker.backgroundExecutor
            )
        } catch (throwable: Throwable) {
            val TAG = ConstraintTrackingTags.TAG

            val message = "Delegated worker " + className + " threw exception in startWork."
            // The throwable goes to Log.d only when the WorkManager logger level is DEBUG or
            // lower.
            if (logger.level <= Log.DEBUG) {
                Log.d(TAG, message, throwable)
            }

            // Holding the lock, the areConstraintsUnmet flag decides the outcome: set means a
            // startWork exception becomes Retry, clear means Failure.
            synchronized(constraintTrackingWorker.lock) {
                if (constraintTrackingWorker.areConstraintsUnmet) {
                    logger.debug(
                        TAG,
                        "Constraints were unmet, Retrying."
                    )
                    constraintTrackingWorker.future.set(
                        RetryResult()
                    )
                } else {
                    constraintTrackingWorker.future.set(
                        FailureResult()
                    )
                }
            }
        }
}


/**
 * Trace section names used by kind 3.
 */
private val slogTraceName = "measureAndLayout"
private val checkSemanticsTraceName = "checkForSemanticsChanges"

/**
 * kind and target are fixed at construction, so an instance performs the same action each time
 * run() is called.
 */
class TaskRunnable(val kind: Int, val target: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val view = target as FastScrollerView
                // The !! throws when the scroller has no RecyclerView attached.
                val recyclerView = view.recyclerView!!
                // The update is skipped for a detached list or one without an adapter.
                if (recyclerView.isAttachedToWindow && recyclerView.adapter != null) {
                    view.updateItemIndicators()
                }
                // The flag is cleared whether or not the update ran.
                view.isUpdateItemIndicatorsPosted = false
            }
            1 -> {
                val toneGenerator = (target as TonePlayer).toneGenerator
                // The safe call makes this a no-op when there is no tone generator.
                toneGenerator?.stopTone()
            }
            2 -> {
                val ownerView = target as OwnerView
                // The pending flag is cleared first, so it is already false if the check below
                // throws.
                ownerView.hoverExitPending = false
                val event = ownerView.previousMotionEvent!!
                // A stored event with any other action is treated as an inconsistent state and
                // throws rather than being dispatched.
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                ownerView.dispatchMotionEvent(event)
            }
            3 -> {
                val bridge = target as AccessibilityBridge
                // Layout is forced before the semantics check, and each step sits in its own trace
                // section; the finally blocks keep begin and end paired when a step throws.
                Trace.beginSection(slogTraceName)
                try {
                    bridge.view.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection(checkSemanticsTraceName)
                try {
                    bridge.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // The flag is reset only after both steps finish; an exception leaves it true.
                bridge.checkingForSemanticsChanges = false
            }
            4 -> {
                val worker = target as CoroutineWorker
                // Only a cancelled future cancels the job; a normal completion leaves it alone.
                if (worker.future.isCancelled) {
                    worker.job.cancel(null)
                }
            }
            5 -> (target as PendingAction).invoke()
            6 -> {
                val loader = target as EmojiFontLoader
                // The lock is released before the font fetch, so the callback can become null
                // while loading; later callback uses take the lock again and use a safe call.
                synchronized(loader.lock) {
                    if (loader.callback == null) {
                        return
                    }
                }
                try {
                    val font = loader.retrieveFontInfo()
                    val resultCode = font.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.lock) {}
                    }
                    // Any non-zero code, 2 included, becomes an exception that the catch below
                    // reports through onFailed.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val metadataRepo = try {
                        // The nested trace sections are each closed in finally, so they stay
                        // balanced when typeface creation or file mapping throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context: Context = loader.context
                        val fonts = arrayOf(font)
                        Trace.beginSection("TypefaceCompat.createFromFontInfo")
                        val typeface: Typeface? = try {
                            TypefaceCompat.createFromFontInfo(context, null, fonts, 0)
                        } finally {
                            Trace.endSection()
                        }
                        // The font file is memory-mapped separately from the typeface;
                        // MetadataRepo.create needs both, so either being null fails the load.
                        val buffer: MappedByteBuffer? = TypefaceCompatUtil.mmap(loader.context, null, font.uri) as MappedByteBuffer?
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            MetadataRepo.create(typeface, buffer)
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // Callbacks run under the lock, and cleanUp is called on both the success and
                    // the failure path.
                    synchronized(loader.lock) {
                        loader.callback?.onLoaded(metadataRepo)
                    }
                    loader.cleanUp()
                } catch (throwable: Throwable) {
                    synchronized(loader.lock) {
                        loader.callback?.onFailed(throwable)
                    }
                    loader.cleanUp()
                }
            }
            7 -> PendingWork.execute(target as PendingWork)
            8 -> {
                val coordinator = target as InputSessionCoordinator
                // The frame callback is cleared before the queued commands are read.
                coordinator.frameCallback = null
                val commands = coordinator.pendingCommands
                val count = commands.size
                // Both flags are tri-state, and null means no command set them. Example: a command
                // with ordinal 1 followed by ShowKeyboard gives restartInput=false and
                // showKeyboard=false, because keyboard commands are ignored once input has been
                // stopped.
                var restartInput: Boolean? = null
                var showKeyboard: Boolean? = null
                if (count > 0) {
                    val items = commands.items
                    var index = 0
                    // Later commands win; once input is stopped, keyboard commands are ignored.
                    do {
                        val command = items[index] as TextInputCommand
                        when (command.ordinal) {
                            0 -> {
                                restartInput = true
                                showKeyboard = true
                            }
                            1 -> {
                                restartInput = false
                                showKeyboard = false
                            }
                            // Ordinals 2 and 3 are keyboard commands: ShowKeyboard sets true and
                            // the other sets false, unless an earlier command stopped input.
                            2, 3 -> if (restartInput != false) {
                                showKeyboard = command == TextInputCommand.ShowKeyboard
                            }
                        }
                    } while (++index < count)
                }
                // The queue is emptied before any IME call, whatever the commands resolved to.
                commands.clear()
                val imeHost = coordinator.imeHost
                // With input restarting, restartInput runs before the keyboard is shown or hidden.
                if (restartInput == true) {
                    ((imeHost.inputMethodManager as LazyValue<*>).value as InputMethodManager)
                        .restartInput(imeHost.view as View)
                }
                // A null value leaves the keyboard as it is.
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        (imeHost.keyboardHolder as SoftwareKeyboardControllerCompat).show()
                    } else {
                        (imeHost.keyboardHolder as SoftwareKeyboardControllerCompat).hide()
                    }
                }
                // With input stopped, the keyboard is hidden first and input is restarted
                // afterwards.
                if (restartInput == false) {
                    ((imeHost.inputMethodManager as LazyValue<*>).value as InputMethodManager)
                        .restartInput(imeHost.view as View)
                }
            }
            9 -> (target as FloatingView).visibility = View.VISIBLE
            // Runs the constraint delegation defined at the top of this file.
            10 -> (target as ConstraintTrackingWorker).runConstraintDelegate()
            // The target is the job returned by ConstraintListening.listen, cancelled with no
            // cause.
            11 -> (target as CancellableJob).cancel(null)
            // The follow-up KindedCallback of kind 14 runs on the task's own executor, not on the
            // thread running this.
            12 -> {
                val task = target as SyncTask
                val callback = KindedCallback(14, task)
                (task.executor as TaskScheduler).execute(callback)
            }
            // The saved bundle is handed to the child state store and then cleared, so the same
            // bundle is not restored twice.
            13 -> {
                val fragment = target as BaseFragment
                val childManager = fragment.childManager
                val bundle = fragment.savedState
                childManager.stateStore.restoreState(bundle)
                fragment.savedState = null
            }
            // ON_PAUSE is dispatched when no activity is resumed, and ON_STOP only when none is
            // started and a pause has already been sent. Example: resumed 0 and started 0 send
            // both events in one run, pause first; resumed 1, started 0 with no earlier pause
            // sends nothing.
            14 -> {
                val owner = target as ProcessLifecycleOwner
                val resumed = owner.resumedCounter
                val registry = owner.lifecycle as LifecycleRegistry
                if (resumed == 0) {
                    owner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.stopSent = true
                }
            }
            15 -> {
                val task = target as o_2<*>
                // q() runs after w() even when w() throws.
                try {
                    task.w()
                } finally {
                    task.q()
                }
            }
            16 -> {
                val holder = target as PendingRunnableHolder
                val runnable = holder.pendingRunnable
                // The runnable is cleared only after it returns; if it throws, the holder keeps
                // the reference.
                if (runnable != null) {
                    runnable.run()
                    holder.pendingRunnable = null
                }
            }
            17 -> DeferredAction.execute(target as DeferredAction)
            18 -> (target as CarouselLayoutManager).refreshKeylineState()
            19 -> {
                // When content capture is enabled, layout is refreshed, disappeared and appeared
                // events are sent against the previous root, text changes are sent per node, and
                // the snapshots are rebuilt. When it is disabled nothing runs and nodesInvalidated
                // stays set.
                val tracker = target as ContentCaptureTracker
                if (tracker.isEnabled()) {
                    val view = tracker.view
                    view.measureAndLayout(true)
                    tracker.sendDisappearedEvents(view.semanticsOwner.unmergedRootSemanticsNode, tracker.previousRoot)
                    tracker.sendAppearedEvents(view.semanticsOwner.unmergedRootSemanticsNode, tracker.previousRoot)
                    val currentNodes = tracker.currentNodes()
                    val keys = currentNodes.keys
                    val metadata = currentNodes.metadata
                    // With a metadata array of size 3, lastGroup is 1 and groups 0 and 1 are
                    // visited; an array of size 0 or 1 skips the walk.
                    val lastGroup = metadata.size - 2
                    val previousNodes = tracker.previousNodes
                    // Walk the occupied slots of the hash table, eight control bytes per metadata word.
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // A group that fails this whole-word test is skipped without examining
                            // its slots.
                            if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                // Worked trace: for group < lastGroup, (group - lastGroup).inv()
                                // is non-negative, so ushr 31 gives 0 and 8 slots are scanned; for
                                // group == lastGroup it is -1, giving 1 and 7 slots.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // A low control byte below 128 marks a slot to read; its key
                                    // index is group*8+slot, so group 2, slot 3 reads index 19.
                                    if ((slots and 0xffL) < 128L) {
                                        val id = keys[(group shl 3) + slot]
                                        val previous = previousNodes.get(id) as SemanticsNodeSnapshot?
                                        val entry = currentNodes.get(id) as SemanticsNodeEntry?
                                        val node = entry?.node
                                        // The id comes from currentNodes' own keys, so this throws
                                        // only when the entry or its node is null.
                                        if (node == null) {
                                            throw NoSuchElementException("no value for specified key")
                                        }
                                        val config = node.config
                                        val nodeId = node.id
                                        // A node with no snapshot is new, and its current text is
                                        // sent for each Text property in its config.
                                        if (previous == null) {
                                            for (property in config as Iterable<Map.Entry<*, *>>) {
                                                val textKey = SemanticsProps.Text
                                                if (property.key == textKey) {
                                                    val list = config.getOrNull(textKey) as List<*>?
                                                    tracker.sendTextUpdate(
                                                        nodeId,
                                                        (if (list != null) list.firstOrNull() as RichText? else null).toString()
                                                    )
                                                }
                                            }
                                        } else {
                                            for (property in config as Iterable<Map.Entry<*, *>>) {
                                                val textKey = SemanticsProps.Text
                                                if (property.key == textKey) {
                                                    val oldList = previous.config.getOrNull(textKey) as List<*>?
                                                    val oldText = if (oldList != null) oldList.firstOrNull() as RichText? else null
                                                    val newList = config.getOrNull(textKey) as List<*>?
                                                    val newText = if (newList != null) newList.firstOrNull() as RichText? else null
                                                    // Only the first entry of each Text list is
                                                    // compared; equal texts send nothing.
                                                    if (oldText != newText) {
                                                        tracker.sendTextUpdate(nodeId, newText.toString())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Shifting by 8 bits brings the next slot's control byte into
                                    // the low byte.
                                    slots = slots shr 8
                                }
                                // A short scan means the last group has been handled.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            // This exit also covers a last group that failed the whole-word test.
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // The snapshot map is rebuilt from scratch so ids that no longer exist drop
                    // out.
                    previousNodes.clear()
                    val nodes = tracker.currentNodes()
                    val nodeKeys = nodes.keys
                    val values = nodes.values
                    val nodeMetadata = nodes.metadata
                    val lastIndex = nodeMetadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = nodeMetadata[group]
                            if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((slots and 0xffL) < 128L) {
                                        // Keys and values share an index, so the entry is read
                                        // directly rather than looked up by id.
                                        val index = (group shl 3) + slot
                                        val id = nodeKeys[index]
                                        val entry = values[index] as SemanticsNodeEntry
                                        previousNodes.set(id, SemanticsNodeSnapshot(entry.node, tracker.currentNodes()))
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                    // The root snapshot is replaced after the node snapshots, and nodesInvalidated
                    // is cleared last.
                    tracker.previousRoot = SemanticsNodeSnapshot(view.semanticsOwner.unmergedRootSemanticsNode, tracker.currentNodes())
                    tracker.nodesInvalidated = false
                }
            }
            20 -> {
                val activity = target as PolicyActivity
                // The task reference is dropped even for a finishing activity, but the loading
                // container is hidden only when the activity is not finishing.
                activity.adTimeoutTask = null
                if (!activity.isFinishing) {
                    Log.d("PolicyActivity", "runTimeout")
                    (activity.binding as PolicyScreenBinding).contLoading.visibility = View.GONE
                }
            }
            21 -> (target as FingerprintTab).refreshTab()
            22 -> (target as MySearchMenu).closeSearch()
            23 -> {
                val tracker = target as SettleTracker
                // posted is reset before settling continues, and continueSettling receives the
                // same target state again.
                tracker.posted = false
                val behavior = tracker.owner as SideSheetBehavior<*>
                val dragHelper = behavior.viewDragHelper
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    tracker.continueSettling(tracker.targetState)
                } else if (behavior.state == 2) {
                    behavior.setStateInternal(tracker.targetState)
                }
            }
            24 -> (target as MyRecyclerView).scrollToPosition(0)
            25 -> {
                val activity = target as DialpadActivity
                // Only DIAL or VIEW intents that carry data are considered for prefilling.
                if ((activity.intent.action == "android.intent.action.DIAL"
                            || activity.intent.action == "android.intent.action.VIEW")
                    && activity.intent.data != null
                ) {
                    val dataString = activity.intent.dataString
                    // The prefix test is case-sensitive. Example: tel:%2B123 decodes to tel:+123
                    // and sets the input to +123; the return skips the fallback below.
                    if (dataString != null && dataString.startsWith("tel:", false)) {
                        val decoded = Uri.decode(activity.intent.dataString)
                        val number = decoded.substringAfter("tel:", decoded)
                        activity.dialpadController?.setInputText(number)
                        return
                    }
                }
                // Without a tel: number, updateNumber("") runs only when the dialpad text is
                // empty.
                if (activity.dialpadText.length == 0) {
                    activity.updateNumber("")
                }
            }
            26 -> DeferredTarget.runDeferred(target as DeferredTarget)
            27 -> (target as EndIconDelegate).updateState(true)
            28 -> {
                val delegate = target as DropdownDelegate
                // updatePopupState runs while the field still holds the previous popup state,
                // which is then replaced.
                val popupShowing = delegate.autoCompleteView.isPopupShowing
                delegate.updatePopupState(popupShowing)
                delegate.popupShowing = popupShowing
            }
            else -> (target as TextInputLayout).editText!!.requestLayout()
        }
    }
}
