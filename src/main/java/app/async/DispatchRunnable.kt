/*
 * Runs one of 21 numbered jobs, or a fallback, against a target object. The kind given at
 * construction picks the job, and the type the target must have depends on that kind. Each branch
 * casts the target first, so a target of the wrong type for its kind throws ClassCastException
 * when run. Several branches repeat by posting this same runnable again on a handler: the gradient
 * ticker, the call timer and the auto-scroll. The flash branch repeats through the target's own
 * pulse runnable. Kind 14 calls readInvalidatedIds inside a transaction and then hands the ids it
 * got to each observer.
 */
package app.async

import android.content.Context
import android.database.sqlite.SQLiteException
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.andrognito.patternlockview.PatternLockView
import com.google.android.gms.internal.ads.Ic
import com.google.android.gms.internal.ads.P5_2
import com.google.android.gms.internal.ads.U7_2
import com.google.android.gms.internal.ads.Zc
import com.google.android.gms.internal.measurement.u1_2
import com.google.android.gms.internal.measurement.v1_2
import com.google.android.material.textfield.TextInputLayout
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.rgb.RGBKeyPadView

import app.ads.client.AdFailureRelay
import app.ads.client.CompletionRelay
import app.ads.client.LoadFailureRelay
import app.ads.content.ContentFetcher
import app.ads.overlay.OverlayScreen
import app.ads.overlay.OverlayTask
import m4.i_2 as AdLog
import androidx.biometric.FingerprintDialogFragment as FingerprintPrompt
import app.call.CallState
import app.config.RealtimeClient
import app.continuation.DispatchContinuation
import androidx.room.InvalidationTracker as TableInvalidationTracker
import app.drawable.AnimatedDrawable
import flash.FlashPattern as FlashPatternController
import app.frame.FrameAction
import app.gradient.GradientMotion
import app.install.InstallationSource
import app.listener.DispatchListener
import app.location.requestLocation
import app.locator.LocationJob
import render.KeypadRenderer as ShaderTicker
import androidx.sqlite.db.SimpleSQLiteQuery as PlainQuery
import app.ui.DeferredWork
import app.widget.ScrollIndicator

import java.lang.ref.ReferenceQueue
import java.util.Date

import org.priroto.commons.views.MyRecyclerView
import org.priroto.commons.views.PatternTab
import org.priroto.phone.activities.CallActivity

/**
 * The kind selects the branch in run. The target is typed Any? because its real type differs by
 * kind, and any kind outside 0 to 20 treats it as a TextInputLayout.
 */
class DispatchRunnable(private val kind: Int, private val target: Any?) : Runnable {

    // Reads the ids of invalidated tables and clears their invalidated flag.
    fun readInvalidatedIds(): Set<Int> {
        // Valid only when the target is the invalidation tracker; kind 14 calls this while it
        // holds the read lock and is inside a transaction.
        val tracker = target as TableInvalidationTracker
        val invalidatedTableIds = buildSet {
            // Column 0 of each flagged row is read as a table id; the set drops duplicates, and
            // use closes the cursor even if reading throws.
            tracker.database.query(PlainQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;")).use { cursor ->
                while (cursor.moveToNext()) {
                    add(cursor.getInt(0))
                }
            }
        }
        // When no ids were found the cleanup statement is skipped, so a pass where nothing changed
        // issues only the query.
        if (invalidatedTableIds.isNotEmpty()) {
            checkNotNull(tracker.cleanupStatement)
            val statement = tracker.cleanupStatement
            requireNotNull(statement)
            statement.execute()
        }
        // An empty set tells kind 14 to skip notifying observers.
        return invalidatedTableIds
    }

    override fun run() {
        when (kind) {
            0 -> {
                target as Zc
                // Blocks on the reference queue until interrupted; an interrupt is re-flagged on
                // the thread and the loop ends.
                while (true) {
                    try {
                        while (true) {
                            // remove() blocks until a reference is enqueued, so the thread waits
                            // between references and passes each one to j.
                            target.j((target.K as ReferenceQueue<*>).remove() as QueuedReference)
                        }
                    } catch (unused: InterruptedException) {
                        // Setting the interrupt flag again lets whatever owns the thread still see
                        // the interruption after run returns.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            1 -> {
                target as AdFailureRelay
                // Kinds 1 and 2 send the same code, 1, but kind 1 reaches the listener through the
                // owner and kind 2 holds it directly; a null listener means nothing is sent.
                val listener = target.owner.listener
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1)
                    } catch (e: RemoteException) {
                        // The RemoteException is logged and swallowed, so the runnable ends
                        // normally.
                        AdLog.warn("Could not notify onAdFailedToLoad event.", e)
                    }
                }
            }
            2 -> {
                target as LoadFailureRelay
                val listener = target.listener
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1)
                    } catch (e: RemoteException) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", e)
                    }
                }
            }
            3 -> {
                target as CompletionRelay
                val callback = target.callback
                if (callback != null) {
                    try {
                        // An empty list is sent as the completion payload.
                        callback.X1(emptyList<Any>())
                    } catch (e: RemoteException) {
                        AdLog.warn("Could not notify onComplete event.", e)
                    }
                }
            }
            4 -> {
                // Unlike the other kinds, a null target is accepted here and makes the branch do
                // nothing.
                target as Ic?
                if (target != null) {
                    try {
                        target.x(1)
                    } catch (e: RemoteException) {
                        AdLog.error("#007 Could not call remote method.", e)
                    }
                }
            }
            5 -> {
                target as FlashPatternController

                // While updating is set, nothing is toggled and nothing is posted, so the pulse
                // chain stops until pulse is posted again.
                if (!target.updating) {
                    target.enableTorchMode(!target.torchOn)
                    // The step advances after the toggle and wraps; with 3 pattern entries it runs
                    // 0, 1, 2, 0.
                    target.step++
                    if (target.step >= target.pattern.size) {
                        target.step = 0
                    }

                    // 100 ms is the delay used when the pattern entry cannot be cast to Int.
                    var time = 100

                    try {
                        time = target.pattern[target.step] as Int
                    } catch (e: Exception) {}

                    // The wait before the next toggle is the entry at the new step; for a pattern
                    // of 200 and 50 at step 1, it waits 50 ms.
                    target.handler.postDelayed(target.pulse, time.toLong())
                }
            }
            6 -> {
                target as OverlayScreen

                if (target.shouldFinish) {
                    target.activity.finish()
                }
            }
            7 -> {
                target as OverlayTask
                target.execute()
            }
            8 -> {
                Thread.currentThread()
                target as DeferredWork
                target.perform()
            }
            9 -> {
                target as ContentFetcher
                // Fetching starts only when the fetcher is enabled, when the content or its hash
                // is missing, and when U7_2.b.p() returns true.
                if ((target.enabled && (!target.hasContent() || !target.hasHash()))
                    && U7_2.b.p() as Boolean) {
                    // Holding target.lock keeps two runs from each creating a hash thread.
                    synchronized(target.lock) {
                        // Without a main looper nothing is started and nothing is logged.
                        if (Looper.getMainLooper() != null) {
                            if (target.hashThread == null) {
                                target.hashThread = P5_2()
                            }
                            val hashThread = target.hashThread!!
                            var alreadyStarted = false
                            // H is read and set under J, so this path reaches start at most once
                            // for each hashThread.
                            synchronized(hashThread.J) {
                                if (hashThread.H) {
                                    AdLog.debug("Content hash thread already started, quitting...")
                                    alreadyStarted = true
                                } else {
                                    hashThread.H = true
                                }
                            }
                            if (!alreadyStarted) {
                                hashThread.start()
                            }
                            AdLog.info("start fetching content...")
                        }
                    }
                }
            }
            10 -> {
                val drawable = target as AnimatedDrawable
                // invalidateSelf queues a redraw, so the animation state set just before is drawn.
                drawable.animate(true)
                drawable.invalidateSelf()
            }
            11 -> {
                target as RealtimeClient

                // The check and the in-flight flag are set together under the target's monitor, so
                // two runs that overlap cannot both start a request.
                val canStart = synchronized(target) {
                    val allowed = target.canStartRequest()
                    if (allowed) {
                        synchronized(target) {
                            target.isInFlight = true
                        }
                    }
                    allowed
                }
                if (canStart) {
                    val backoff = target.metadata.backoffInfo()
                    val currentTimeMillis = System.currentTimeMillis()
                    // While the backoff window is open, scheduleRetry defers the work and neither
                    // installation task is requested.
                    if (Date(currentTimeMillis).before(backoff.backoffEndTime)) {
                        target.scheduleRetry()
                    } else {
                        val installations = target.installations as InstallationSource
                        val idTask = installations.idTask()
                        val tokenTask = installations.tokenTask()
                        // The two tasks are combined, so the continuation runs once both have
                        // finished; it is also given the two source tasks.
                        val allTasks = v1_2.W(idTask, tokenTask)
                        val continuation = DispatchContinuation(target, idTask, tokenTask, 7)
                        val resultTask = allTasks.continueWith(target.executor, continuation)
                        // The combined result is finished off by a kind-11 DispatchListener on the
                        // target's executor.
                        v1_2.W(resultTask).addOnCompleteListener(target.executor, DispatchListener(target, 11, resultTask))
                    }
                }
            }
            12 -> {
                target as ScrollIndicator
                val state: Int = target.animationState
                // From state 1 the running animator is cancelled first and from state 2 it is used
                // as it is; any other state returns with nothing changed.
                if (state == 1) {
                    target.showHideAnimator.cancel()
                } else if (state != 2) {
                    return
                }
                // State 3 is stored before the animator restarts from its current value toward 0;
                // at a value of 0.4 it fades from 0.4 over 500 ms instead of jumping.
                target.animationState = 3
                target.showHideAnimator.setFloatValues(
                    *floatArrayOf(
                        target.showHideAnimator.animatedValue as Float,
                        0.0f
                    )
                )
                target.showHideAnimator.duration = 500
                target.showHideAnimator.start()
            }
            13 -> { target as StaggeredGridLayoutManager
                target.checkForGaps()
            }
            14 -> { target as TableInvalidationTracker
                // The read lock covers the whole check and is released in finally, even on the
                // early return.
                val lock = target.database.readWriteLock.readLock()
                lock.lock()
                val invalidatedTableIds: Set<Int> = try {
                    // Work goes on only after initialization succeeds, a pending refresh is
                    // cleared atomically so just one run takes it, and no transaction is open.
                    if (!(target.ensureInitialized() && target.pendingRefresh.compareAndSet(true, false) &&
                        !target.database.openHelper.writableDatabase.inTransaction())) {
                        return
                    }
                    val query = target.database.openHelper.writableDatabase

                    // Reading and clearing happen in one transaction; if reading throws,
                    // endTransaction in finally runs without the success mark, so the transaction
                    // rolls back.
                    query.beginTransaction()
                    try {
                        val ids = readInvalidatedIds()
                        query.setTransactionSuccessful()
                        ids
                    } finally {
                        query.endTransaction()
                    }
                } catch (e: IllegalStateException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    emptySet()
                } catch (e: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    emptySet()
                } finally {
                    lock.unlock()
                }
                if (invalidatedTableIds.isNotEmpty()) {
                    // Observers are notified after the read lock is released but under the
                    // observers lock, and each receives the same id set.
                    synchronized(target.observers) {
                        for ((_, value) in target.observers) {
                            value.notifyTables(invalidatedTableIds)
                        }
                    }
                }
            }
            15 -> {
                target as ShaderTicker

                // The optional frame callback runs before each gradient update.
                val onFrame = target.onFrame as FrameAction?
                if (onFrame != null) {
                    onFrame.run()
                }

                // The matrix lives on the target, so these post operations pile up across frames;
                // each tick moves it another 10 by 10 and rotates it by the current angle.
                val matrix = target.matrix as Matrix

                matrix.postTranslate(10.0f, 10.0f)

                // The angle is reset to 0 right after use, so each rotation amount is applied
                // once.
                matrix.postRotate((target.motion as GradientMotion).angle)

                matrix.postScale(1.0f, 1.0f)

                (target.motion as GradientMotion).angle = 0.0f

                (target.shader as LinearGradient).setLocalMatrix(matrix)
                val gradient = target.shader as LinearGradient
                val keyPad = target.view as RGBKeyPadView
                // The same shader, now holding the updated local matrix, becomes the keypad
                // paint's shader.
                keyPad.paint.shader = gradient
                // After the redraw the runnable posts itself again after 1000 / 30 = 33 ms in
                // integer division, close to 30 updates a second.
                keyPad.invalidate()

                (target.handler as Handler).postDelayed(this, 1000L / 30)
            }
            16 -> {
                // A fragment with no context skips the reset and logs a warning.
                val context: Context? = (target as FingerprintPrompt).getContext()
                if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.")
                    return
                }
                // The dialog goes back to state 1 and the help text to the touch-sensor prompt.
                target.viewModel.setDialogState(1)
                target.viewModel.setHelpText(
                    context.getString(R.string.fingerprint_dialog_touch_sensor)
                )
            }
            17 -> {
                requestLocation(target as LocationJob)
            }
            18 -> { // keeps scrolling by one step while a scroll flag is set
                target as MyRecyclerView

                // The up flag is checked first, so when both flags are set the list scrolls up.
                val needsToScroll = target.shouldScrollUp
                val delay = target.autoScrollDelay

                if (needsToScroll) {
                    // A negative dy scrolls toward the top; the runnable posts itself again after
                    // autoScrollDelay until both flags are clear.
                    target.scrollBy(0, -target.autoScrollStep)
                    target.autoScrollHandler.postDelayed(this, delay)
                } else if (target.shouldScrollDown) {
                    target.scrollBy(0, target.autoScrollStep)
                    target.autoScrollHandler.postDelayed(this, delay)
                }
            }
            19 -> {
                target as PatternTab
                (target.binding.patternLockView as PatternLockView).h()
                // When no hash is required, the computed hash is set to an empty string as well.
                if (target.requiredHash.isEmpty()) {
                    target.setComputedHash("")
                }
            }
            20 -> {
                // With no active call or no details, the time is 0 and the counter stays at 0.
                val connectTimeMillis = CallState.activeCall?.details?.connectTimeMillis ?: 0L
                target as CallActivity
                // The counter is the whole seconds since connect; a connect 65,400 ms ago gives
                // 65.
                target.pendingRestartCount = if (connectTimeMillis == 0L) 0 else ((System.currentTimeMillis() - connectTimeMillis) / 1000).toInt()

                // Once callEnded is set, the label stops updating and no further one-second post
                // is made.
                if (!target.callEnded) {
                    target.binding.callStatusLabel.text = u1_2.m(target.pendingRestartCount)
                    target.handler.postDelayed(this, 1000)
                }
            }
            else -> {
                // Every kind not listed above, negative ones included, falls through to here.
                target as TextInputLayout
                val view: View = target.endIconView
                // The end icon is clicked in code, and jumpDrawablesToCurrentState skips the
                // pressed-state animation the click would start.
                view.performClick()
                view.jumpDrawablesToCurrentState()
            }
        }
    }
}
