/*
 * Collects unrelated helpers, most of them static functions in the companion of an abstract class.
 * The groups are: a channel factory, a themed Compose scaffold, pointer handling for text
 * selection and text drags, stream copying, billing client setup, a check on finished futures,
 * padding for ellipsized text lines, theme resolution from stored settings, and small window and
 * coroutine utilities. The helpers do not call one another. State carries over only through
 * objects passed in, such as the ClickCounter that startMouseSelection reads and updates on each
 * mouse down, and through Globals, which initBilling writes.
 */
package app.common2

import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.os.Looper
import android.support.v4.media.*
import android.text.InputFilter
import android.text.Layout
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.view.Window

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import api.ApiClient
import api.ConnectionCallbacks
import api.ConnectionFailedListener

import bars.BarEffects

import base.SettingsAccess

import app.ads.BillingManager

import billingclient.AlternativeBillingClient
import billingclient.BillingClientBase

import channels.BufferedChannel
import channels.ChannelDefaults
import channels.ConflatedBufferedChannel

import colors.Palette
import colors.ThemeLocals

import com.rendanex.myphotodialer.dialcolor.R

import common.ClickCounter
import common.ConnectionListener

import compat.WindowInsetsSupport

import connection.BillingStateListener

import content.ContentBody

import coroutines.BaseCoroutine

import dispatch.Cancellable

import functions.SuspendBlock

import geometry.Offsets

import gestures.DragGestures

import gmsclient.ClientSettings

import graphics.PackedColor
import graphics.RectUtils

import host.HostActivity

import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

import listeners.PurchasesListener

import loaders.ColorSettingLoader

import material.AppBars
import material.CanScroll
import material.PinnedScroll
import material.Scaffolds

import params.PendingPurchasesSupport

import platform.ValueSink

import pointer.MouseSelectionObserver
import pointer.PointerChange
import pointer.PointerChanges
import pointer.PointerEvent
import pointer.PointerPass
import pointer.PointerScope

import purchases.ClientBuilder

import screens.SettingColor
import screens.TopBarContent

import selection.SelectionManager
import selection.SelectionModes

import shared.PendingFuture
import shared.SystemBars

import support.Results

import systemui.SystemUi

import textfield.TextDragObserver
import textfield.TouchDragCallback

import textsupport.DragCallback
import textsupport.SelectionAdjustment

import theme.AppTheme
import theme.DefaultTheme
import theme.DeviceTheme
import theme.PaletteTheme
import theme.StyledTheme

import uihelpers.ComposeHelpers

import work.Globals
import work.WorkContinuationImpl
import work.WorkManagerImpl

import workutils.EnqueueRunnable

/**
 * Subclasses supply the abstract enable, expand, transformation and filter hooks. buildClient,
 * createClient and enqueue are open instance methods with default bodies.
 */
abstract class AndroidActionModeHelper {
    abstract fun setEnabledState(enabled: Boolean)
    abstract fun setExpanded(enabled: Boolean)
    abstract val isActive: Boolean
    abstract fun applyTransformation(method: TransformationMethod?): TransformationMethod?
    abstract fun applyFilters(filters: Array<InputFilter?>): Array<InputFilter?>

    /**
     * The default body only narrows both listener arguments to ConnectionListener and forwards
     * everything to createClient, so a subclass can override either method.
     */
    open fun buildClient(
        context: Context,
        looper: Looper,
        settings: ClientSettings,
        options: Any?,
        callbacks: ConnectionCallbacks?,
        failedListener: ConnectionFailedListener?
    ): ApiClient {
        // A null listener passes through the nullable casts as null. A non-null listener that is
        // not a ConnectionListener fails here with ClassCastException.
        return createClient(
            context,
            looper,
            settings,
            options,
            callbacks as ConnectionListener?,
            failedListener as ConnectionListener?
        )
    }

    /**
     * The default throws, so a subclass must override createClient or buildClient before
     * buildClient can return a client.
     */
    open fun createClient(
        context: Context,
        looper: Looper,
        settings: ClientSettings,
        options: Any?,
        callbacks: ConnectionListener?,
        failedListener: ConnectionListener?
    ): ApiClient {
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    /**
     * Wraps one request in a continuation and schedules it. It works only when the receiver is a
     * WorkManagerImpl, because of the cast below.
     */
    open fun enqueue(request: WorkRequest) {
        val requests = Collections.singletonList(request)
        // The cast throws ClassCastException for any other subclass, before any work is scheduled.
        val workManager = this as WorkManagerImpl
        if (requests.isEmpty()) {
            throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
        }
        // The continuation records whether it has already been enqueued. That flag decides between
        // scheduling and only logging.
        val continuation = WorkContinuationImpl(workManager, requests)
        if (!continuation.enqueued) {
            val runnable = EnqueueRunnable(continuation)
            // Enqueueing runs on the manager's task thread, not on the caller's thread, so enqueue
            // returns before the work is recorded.
            workManager.taskExecutor.executeOnTaskThread(runnable)
        } else {
            // A continuation that is already enqueued is not scheduled again. Only a warning
            // listing its ids is logged.
            val logger = Logger.get()
            val message = "Already enqueued work ids (" + TextUtils.join(", ", continuation.ids) + ")"
            logger.warning(WorkContinuationImpl.TAG, message)
        }
    }

    /**
     * The companion holds all the static helpers. None of them reads instance state of the
     * enclosing class.
     */
    companion object {
        // Bit 0 of defaultsMask selects the default capacity, bit 1 the default overflow mode.
        @JvmStatic
        fun createChannel(requestedCapacity: Int, requestedOverflow: Int, defaultsMask: Int): BufferedChannel {
            // When bit 0 is set, the requested capacity is ignored and 0 is used. Example:
            // createChannel(64, 2, 1) continues with capacity 0 and overflow 2.
            val capacity = if ((defaultsMask and 1) != 0) 0 else requestedCapacity
            // When bit 1 is set, overflow is forced to 1. With mask 3, any arguments lead to
            // capacity 0 and overflow 1, which returns BufferedChannel(0).
            val onBufferOverflow = if ((defaultsMask and 2) != 0) 1 else requestedOverflow
            // Overflow 1 always gives a plain BufferedChannel. Any other overflow gives a
            // ConflatedBufferedChannel, except for capacity -1, which rejects it, and
            // Int.MAX_VALUE, which ignores it.
            when (capacity) {
                -2 -> {
                    // For capacity -2 with overflow 1, the buffer size comes from
                    // ChannelDefaults.DEFAULT_CAPACITY, not from the argument.
                    if (onBufferOverflow == 1) {
                        return BufferedChannel(ChannelDefaults.DEFAULT_CAPACITY)
                    }
                    // For capacity -2 with any other overflow, the conflated channel gets a buffer
                    // of 1 and keeps the requested overflow mode.
                    return ConflatedBufferedChannel(1, onBufferOverflow)
                }
                -1 -> {
                    // Capacity -1 is the case the message calls CONFLATED. It accepts only
                    // overflow 1 and always builds ConflatedBufferedChannel(1, 2).
                    if (onBufferOverflow != 1) {
                        throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                    }
                    return ConflatedBufferedChannel(1, 2)
                }
                // With capacity 0, overflow 1 gives a channel with no buffer. Any other overflow
                // is raised to a conflated buffer of 1, as in the -2 case.
                0 -> {
                    if (onBufferOverflow == 1) {
                        return BufferedChannel(0)
                    }
                    return ConflatedBufferedChannel(1, onBufferOverflow)
                }
                // Int.MAX_VALUE goes straight to an unbounded BufferedChannel, whatever the
                // overflow value is.
                Int.MAX_VALUE -> return BufferedChannel(Int.MAX_VALUE)
                else -> {
                    // Every other capacity, negative values below -2 included, is passed through
                    // unchanged. Example: (10, 1, 0) gives BufferedChannel(10), and (10, 3, 0)
                    // gives ConflatedBufferedChannel(10, 3).
                    if (onBufferOverflow == 1) {
                        return BufferedChannel(capacity)
                    }
                    return ConflatedBufferedChannel(capacity, onBufferOverflow)
                }
            }
        }

        /**
         * Builds a scaffold whose top bar and system bar colors follow a stored setting color and
         * how far content has scrolled under the pinned app bar. topBarContent goes into the top
         * bar slot and bodyContent into the body with the scaffold padding.
         */
        @Composable
        @JvmStatic
        fun ThemedScaffold(
            modifier: Modifier = Modifier,
            allowDarkIcons: Boolean,
            topBarContent: ComposableLambda,
            bodyContent: ComposableLambda
        ) {
            val context = LocalContext.current
            // The loader is keyed on context, so it is rebuilt only when the context changes, not
            // on every recomposition.
            val colorLoader = remember(context) { ColorSettingLoader(context, 1) }
            // The produced value must be a Number; it is converted to an Int color setting. Any
            // other type fails the cast.
            val settingColor = (ComposeHelpers.produceValue(colorLoader) as Number).toInt()
            // The derived state is rebuilt whenever the setting color changes, and its inner value
            // is used as the background color.
            val colorState = remember(settingColor) { derivedStateOf(SettingColor(settingColor)) }
            val backgroundColor = colorState.value.value
            val appBarState = AppBars.rememberState()
            // The pinned behavior shares appBarState with the overlap reading below, so the scroll
            // connection and the bar color both see the same scroll position.
            val scrollBehavior = PinnedScroll(appBarState, CanScroll.ALWAYS)
            val systemUiController = SystemUi.rememberController()
            // overlappedFraction rises as content moves under the bar. Only the comparison with
            // 0.01 below uses it, so for example 0.005 and 0.0 give the same bar color.
            val overlap = appBarState.overlappedFraction()
            // The bar color switches as soon as content scrolls under the top bar.
            val barColor = RectUtils.blend(
                if (overlap > 0.01f) 1.0f else 0.0f,
                if (Globals.isDarkTheme()) PackedColor.DARK_BASE else PackedColor.LIGHT_BASE,
                backgroundColor
            )
            // The boolean is true when the bar color has luminance below 0.5 and allowDarkIcons is
            // set, or when the current theme is DefaultTheme and the other check returns false; &&
            // binds tighter than ||.
            SystemBars.setColor(
                systemUiController,
                PackedColor.SYSTEM_BAR,
                RectUtils.luminance(barColor) < 0.5f && allowDarkIcons ||
                    ThemeLocals.localAppTheme.current is DefaultTheme && !com.bumptech.glide.d_2.p()
            )
            BarEffects.Background(barColor)
            // The same list state goes to TopBarContent, so the top bar can react to the list it
            // sits over.
            val listState = ComposeHelpers.rememberListState()
            ComposeHelpers.ScreenSetup(0)
            // The modifier chain attaches the pinned behavior's nestedScrollConnection, which is
            // how scrolling in the body reaches appBarState.
            Scaffolds.Scaffold(
                androidx.compose.ui.input.nestedscroll.a_2.a(
                    androidx.compose.foundation.layout.b_2.c,
                    scrollBehavior.nestedScrollConnection
                ),
                {
                    // The top bar receives both the blended barColor and the raw backgroundColor,
                    // with the overlap fraction, so it can draw either color.
                    TopBarContent(
                        topBarContent,
                        barColor,
                        listState,
                        scrollBehavior,
                        settingColor,
                        overlap,
                        backgroundColor
                    )
                },
                null,
                null,
                null,
                0,
                0L,
                0L,
                null,
                { padding -> ContentBody(bodyContent, padding) }
            )
        }

        // Waits until every pointer of an event has gone down.
        @JvmStatic
        suspend fun awaitDown(scope: PointerScope): PointerEvent {
            var event: PointerEvent
            // Events where any change is not a fresh down are read and dropped. An event with no
            // changes passes the all() check and is returned at once.
            do {
                event = scope.awaitPointerEvent(PointerPass.Main)
            } while (!event.changes.all { PointerChanges.changedToDown(it) })
            return event
        }

        /**
         * Counts clicks from consecutive mouse downs and, if the selection manager can select,
         * selects by character, word or paragraph. It then follows the drag to extend the
         * selection.
         */
        @JvmStatic
        suspend fun startMouseSelection(
            scope: PointerScope,
            observer: MouseSelectionObserver,
            clickCounter: ClickCounter,
            down: PointerEvent
        ) {
            // lastChange holds the first change of the previous down. It is null before the first
            // click, which resets the count to 1.
            val previous = clickCounter.lastChange as PointerChange?
            val current = down.changes[0]
            if (previous != null) {
                // Example: previous down at 1000 ms and current at 1200 ms gives 200. With a 300
                // ms double-tap timeout, this counts as a repeat if the pointer also stayed within
                // the slop.
                val elapsed = current.uptimeMillis - previous.uptimeMillis
                val viewConfiguration = clickCounter.viewConfiguration as ValueSink
                if (elapsed < viewConfiguration.doubleTapTimeoutMillis()) {
                    // For pointer type 2, the slop is the touch slop scaled by MOUSE_SLOP_FACTOR.
                    // The type is read from the previous change, not the current one.
                    val slop = if (previous.type == 2) {
                        viewConfiguration.touchSlop() * DragGestures.MOUSE_SLOP_FACTOR
                    } else {
                        viewConfiguration.touchSlop()
                    }
                    // Example: with slop 8, downs at (10,10) and (13,14) are 5 apart, so the count
                    // goes up. Downs at (10,10) and (30,10) are 20 apart, so the count restarts at
                    // 1.
                    if (Offsets.distance(Offsets.minus(previous.position, current.position)) < slop) {
                        clickCounter.clicks++
                    } else {
                        clickCounter.clicks = 1
                    }
                } else {
                    clickCounter.clicks = 1
                }
            } else {
                clickCounter.clicks = 1
            }
            // Stored before the selection checks, so the next down is timed against this one even
            // when no selection starts.
            clickCounter.lastChange = current
            val firstChange = down.changes[0]
            val clicks = clickCounter.clicks
            // One click selects by character, two by word, and three or more by paragraph. A
            // fourth quick click stays at paragraph because clicks keeps growing.
            val adjustment: SelectionAdjustment = when (clicks) {
                1 -> SelectionModes.character
                2 -> SelectionModes.word
                else -> SelectionModes.paragraph
            }
            val position = firstChange.position
            val manager = observer.manager as SelectionManager
            val started: Boolean
            // Selection starts only when the manager is enabled, the text is not empty and a
            // layout result exists. Otherwise the function returns without following the drag.
            if (manager.isEnabled() &&
                manager.value().annotatedString.text.length != 0 &&
                manager.state?.layoutResult() != null
            ) {
                manager.focusRequester?.requestFocus()
                // The drag start is kept as a position. dragBeginOffset is reset to -1 so no
                // earlier offset carries over into this gesture.
                manager.dragBeginPosition = position
                manager.dragBeginOffset = -1
                manager.enterSelectionMode(true)
                // The first update uses the down position and the chosen adjustment before any
                // movement, so a double click selects a word even without dragging.
                observer.updateSelection(manager.value(), manager.dragBeginPosition, true, adjustment)
                started = true
            } else {
                started = false
            }
            if (!started) {
                return
            }
            // The callback carries the same adjustment, so dragging after a double click keeps
            // extending the selection by words.
            val onDrag = DragCallback(observer, 26, adjustment)
            // When drag reports true, every up change in the node's current event is consumed, so
            // other handlers do not treat the release as theirs.
            if (DragGestures.drag(scope, firstChange.id, onDrag)) {
                for (change in scope.node.currentEvent.changes) {
                    if (PointerChanges.changedToUp(change)) {
                        change.consume()
                    }
                }
            }
        }

        /**
         * Starts a text drag only after the pointer moves past touch slop. It reports onStart,
         * then exactly one of onStop or onCancel, once onStart has been called.
         */
        @JvmStatic
        suspend fun startTouchDrag(scope: PointerScope, observer: TextDragObserver, down: PointerEvent) {
            try {
                val firstDown = down.changes.first()
                // A null result means no drag started, for example because the pointer was lifted
                // within slop. The function then returns without calling any observer method.
                val dragStart = DragGestures.awaitTouchSlop(scope, firstDown.id) ?: return
                val position = dragStart.position
                val viewConfiguration = scope.viewConfiguration()
                // Unlike startMouseSelection, the slop scaling here depends on the type of the
                // first down.
                val slop = if (firstDown.type == 2) {
                    viewConfiguration.touchSlop() * DragGestures.MOUSE_SLOP_FACTOR
                } else {
                    viewConfiguration.touchSlop()
                }
                // Continues only when the slop-crossing position lies at least one slop from the
                // first down; otherwise it returns before onStart.
                if (Offsets.distance(Offsets.minus(firstDown.position, position)) < slop) {
                    return
                }
                // onStart receives the slop-crossing position, not the first down position.
                observer.onStart(position)
                val onDrag = TouchDragCallback(observer, 1)
                // The drag follows the pointer id of the slop-crossing change, which can differ
                // from the first down's id.
                if (DragGestures.drag(scope, dragStart.id, onDrag)) {
                    for (change in scope.node.currentEvent.changes) {
                        if (PointerChanges.changedToUp(change)) {
                            change.consume()
                        }
                    }
                    // onStop is reached only when drag returns true. After the up changes have
                    // been consumed, a false result leads to onCancel instead.
                    observer.onStop()
                } else {
                    observer.onCancel()
                }
            } catch (e: CancellationException) {
                // Cancelling the coroutine still reports onCancel. The exception is rethrown so
                // that cancellation goes on to the caller.
                observer.onCancel()
                throw e
            }
        }

        /**
         * Copies input to output in chunks until read returns a negative count. It does not close
         * or flush either stream; the caller owns both.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: FileOutputStream) {
            // The buffer is reused for each chunk. Only the first read bytes are written, so a
            // short last chunk does not write old data.
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            // A read of 0 bytes keeps the loop going. Only a negative count, which InputStream
            // returns at end of stream, ends it.
            while (read >= 0) {
                output.write(buffer, 0, read)
                read = input.read(buffer)
            }
        }

        /**
         * Registers the manager globally, builds a billing client for the activity and starts its
         * connection. Afterwards manager.client holds the new client.
         */
        @JvmStatic
        fun initBilling(activity: HostActivity, manager: BillingManager) {
            // The global is set before any check, so it points at this manager even if the
            // listener check below throws.
            Globals.billingManager = manager
            val builder = ClientBuilder(activity)
            // The purchases listener is required. A null listener makes the check below throw
            // IllegalArgumentException before any client is built.
            builder.listener = manager.purchasesListener as PurchasesListener?
            builder.pendingPurchases = PendingPurchasesSupport(18)
            if (builder.listener as PurchasesListener? == null) {
                throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
            }
            if (builder.pendingPurchases as PendingPurchasesSupport? == null) {
                throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
            }
            val client: BillingClientBase
            if (builder.listener as PurchasesListener? != null) {
                val pending = builder.pendingPurchases as PendingPurchasesSupport
                val listener = builder.listener as PurchasesListener
                // The builder chooses between the alternative client and the base client. Both
                // take the same pending-purchases support, activity and listener.
                client = if (builder.isAlternative()) {
                    AlternativeBillingClient(pending, activity, listener)
                } else {
                    BillingClientBase(pending, activity, listener)
                }
            } else {
                val pending = builder.pendingPurchases as PendingPurchasesSupport
                client = if (builder.isAlternative()) {
                    AlternativeBillingClient(pending, activity)
                } else {
                    BillingClientBase(pending, activity)
                }
            }
            // The client is stored on the manager before startConnection. Any state callback that
            // reads manager.client therefore already sees it.
            manager.client = client
            // The manager's stateListener must be a BillingStateListener, or this cast fails after
            // the client is already stored.
            client.startConnection(manager.stateListener as BillingStateListener)
        }

        // Reads a finished future, retrying on interrupts and restoring the interrupt flag afterwards.
        @JvmStatic
        @Throws(ExecutionException::class)
        fun checkDone(future: PendingFuture) {
            // Called on a future that is not done, it throws IllegalStateException at once instead
            // of blocking.
            if (!future.isDone) {
                throw IllegalStateException(Results.format("Future was expected to be done: %s", future))
            }
            // interrupted records whether any get call was interrupted. It is needed because the
            // catch block cannot re-raise the interrupt while the loop is still calling get.
            var interrupted = false
            try {
                while (true) {
                    try {
                        // The value is discarded. The call matters only for whether get returns or
                        // throws ExecutionException, which leaves the loop but still runs the
                        // finally block.
                        future.get()
                        return
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                // Re-sets the thread's interrupt flag on every exit path, so the caller can still
                // see an interrupt that happened during get.
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }

        // Extra left padding for an ellipsized left-to-right line that starts before x = 0.
        @JvmStatic
        fun ellipsizedLeftPadding(layout: Layout, line: Int, paint: Paint): Float {
            // lineLeft is negative when the line is drawn past the left edge, which is the only
            // case that gets padding.
            val lineLeft = layout.getLineLeft(line)
            // All three must hold: the line is ellipsized, its paragraph direction is 1
            // (Layout.DIR_LEFT_TO_RIGHT), and its left edge is negative. Otherwise the result is
            // 0.
            if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0f) {
                val lineStart = layout.getLineStart(line)
                // Width from the line's left edge to where the ellipsis begins. Example: lineLeft
                // -20 and ellipsis x 100 give 120.
                val ellipsisOffset = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft
                // Adds the width of one ellipsis character in this paint. With a 10 px ellipsis,
                // the example gives a visible text width of 130.
                val textWidth = paint.measureText("\u2026") + ellipsisOffset
                val alignment = layout.getParagraphAlignment(line)
                val shift: Float
                val free: Float
                // Both branches shift by |lineLeft|. Only the free space differs: it is halved for
                // centered text. With width 200, it is 70, or 35 when centered.
                when (alignment) {
                    Layout.Alignment.ALIGN_CENTER -> {
                        shift = Math.abs(lineLeft)
                        free = (layout.width - textWidth) / 2.0f
                    }
                    else -> {
                        shift = Math.abs(lineLeft)
                        free = layout.width - textWidth
                    }
                }
                // Example result: 70 + 20 = 90, or 35 + 20 = 55 for centered text.
                return free + shift
            }
            return 0.0f
        }

        // Extra right padding for an ellipsized right-to-left line that ends past the layout width.
        @JvmStatic
        fun ellipsizedRightPadding(layout: Layout, line: Int, paint: Paint): Float {
            // Works like ellipsizedLeftPadding, mirrored for the right edge. The result is 0
            // unless the line is ellipsized, its direction is -1 (Layout.DIR_RIGHT_TO_LEFT) and it
            // ends past the layout width.
            if (layout.getEllipsisCount(line) > 0) {
                val paragraphDirection = layout.getParagraphDirection(line)
                if (paragraphDirection == -1 && layout.width < layout.getLineRight(line)) {
                    val lineStart = layout.getLineStart(line)
                    val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
                    // Width from the ellipsis start to the line's right edge. Example: lineRight
                    // 220 and ellipsis x 100 give 120, and a 10 px ellipsis makes textWidth 130.
                    val ellipsisOffset = layout.getLineRight(line) - primaryHorizontal
                    val textWidth = paint.measureText("\u2026") + ellipsisOffset
                    val alignment = layout.getParagraphAlignment(line)
                    val overflow: Float
                    val free: Float
                    // In both branches, overflow is width minus lineRight, which is negative here:
                    // 200 - 220 = -20. Centered text halves the free space.
                    when (alignment) {
                        Layout.Alignment.ALIGN_CENTER -> {
                            overflow = layout.width - layout.getLineRight(line)
                            free = (layout.width - textWidth) / 2.0f
                        }
                        else -> {
                            overflow = layout.width - layout.getLineRight(line)
                            free = layout.width - textWidth
                        }
                    }
                    // The result is negative. The example gives -20 - 70 = -90, or -20 - 35 = -55
                    // when centered.
                    return overflow - free
                }
            }
            return 0.0f
        }

        /**
         * Builds the app theme from stored settings and preferences. It returns the given default
         * theme when settings say to use it; otherwise it returns a device, styled or palette
         * theme.
         */
        @JvmStatic
        fun resolveTheme(context: Context, defaultTheme: DefaultTheme): AppTheme {
            val settings = SettingsAccess.of(context)
            val primaryColor = settings.primaryColor()
            // Masks the night-mode bits of the configuration's uiMode and compares them with the
            // night-yes value. The result only matters when the custom background is not used.
            val isNightMode = (context.resources.configuration.uiMode and 0x30) == 32
            val appContext = settings.context
            val defaultAccent = appContext.getColor(R.color.default_accent_color)
            val preferences = settings.preferences
            // The accent color falls back to the default_accent_color resource when the preference
            // is missing.
            val accentColor = preferences.getInt("accent_color", defaultAccent)
            // The custom background is used only when the default theme is off and either adaptive
            // theming is disabled in resources or auto theme is off. Otherwise the dark palette
            // background is used at night and LIGHT_BASE by day.
            val backgroundColor = RectUtils.toArgb(
                if (!settings.usesDefaultTheme() &&
                    (if (appContext.resources.getBoolean(R.bool.enable_adaptive_theme)) {
                        !preferences.getBoolean("is_using_auto_theme", false)
                    } else {
                        true
                    })
                ) {
                    RectUtils.fromArgb(settings.backgroundColor())
                } else if (isNightMode) {
                    Palette.darkBackground
                } else {
                    PackedColor.LIGHT_BASE
                }
            )
            // The app icon color falls back to the default_app_icon_color resource when the
            // preference is missing.
            val appIconColor = preferences.getInt("app_icon_color", appContext.getColor(R.color.default_app_icon_color))
            val styleValue = context.s()
            // This check comes after every preference read, so those values are computed and then
            // discarded when the default theme applies.
            if (settings.usesDefaultTheme()) {
                return defaultTheme
            }
            // The first context check that passes picks DeviceTheme, and the next picks
            // StyledTheme. Both get the raw accent and primary colors, not a palette entry.
            if (context.v()) {
                return DeviceTheme(accentColor, primaryColor, backgroundColor, appIconColor, styleValue)
            }
            if (context.y()) {
                return StyledTheme(accentColor, primaryColor, backgroundColor, appIconColor, styleValue)
            }
            // Looks up the stored primary color as an exact int. Two values share forBlackOrWhite,
            // -15700705 maps to fallback like any unlisted value, and a color without an exact
            // entry gets no nearest match.
            val paletteColor = when (primaryColor) {
                -16777216 -> Palette.forBlackOrWhite
                -16757440 -> Palette.forPrimary004D40
                -16752540 -> Palette.forPrimary006064
                -16750244 -> Palette.forPrimary00695C
                -16746133 -> Palette.forPrimary00796B
                -16743537 -> Palette.forPrimary00838F
                -16742021 -> Palette.forPrimary00897B
                -16738680 -> Palette.forPrimary009688
                -16738393 -> Palette.forPrimary0097A7
                -16732991 -> Palette.forPrimary00ACC1
                -16728876 -> Palette.forPrimary00BCD4
                -16689253 -> Palette.forPrimary01579B
                -16615491 -> Palette.forPrimary0277BD
                -16611119 -> Palette.forPrimary0288D1
                -16540699 -> Palette.forPrimary039BE5
                -16537100 -> Palette.forPrimary03A9F4
                -15906911 -> Palette.forPrimary0D47A1
                -15700705 -> Palette.fallback
                -15374912 -> Palette.forPrimary1565C0
                -15108398 -> Palette.forPrimary1976D2
                -15064194 -> Palette.forPrimary1A237E
                -14776091 -> Palette.forPrimary1E88E5
                -14575885 -> Palette.forPrimary2196F3
                -14273992 -> Palette.forPrimary263238
                -14244198 -> Palette.forPrimary26A69A
                -14235942 -> Palette.forPrimary26C6DA
                -14142061 -> Palette.forPrimary283593
                -14043396 -> Palette.forPrimary29B6FC
                -13615201 -> Palette.forPrimary303F9F
                -13558894 -> Palette.forPrimary311B92
                -13407970 -> Palette.forPrimary33691E
                -13154481 -> Palette.forPrimary37474F
                -13022805 -> Palette.forPrimary3949AB
                -12808398 -> Palette.forPrimary3C8F32
                -12703965 -> Palette.forPrimary3E2723
                -12627531 -> Palette.forPrimary3F51B5
                -12434878 -> Palette.forPrimary424242
                -12409355 -> Palette.forPrimary42A5F5
                -12245088 -> Palette.forPrimary4527A0
                -12232092 -> Palette.forPrimary455A64
                -11922292 -> Palette.forPrimary4A148C
                -11684180 -> Palette.forPrimary4DB6AC
                -11677471 -> Palette.forPrimary4DD0E1
                -11652050 -> Palette.forPrimary4E342E
                -11549705 -> Palette.forPrimary4FC3F7
                -11492293 -> Palette.forPrimary50A43B
                -11457112 -> Palette.forPrimary512DA8
                -11243910 -> Palette.forPrimary546E7A
                -11171025 -> Palette.forPrimary558B2F
                -10720320 -> Palette.forPrimary5C6BC0
                -10665929 -> Palette.forPrimary5D4037
                -10603087 -> Palette.forPrimary5E35B1
                -10453621 -> Palette.forPrimary607D8B
                -10395295 -> Palette.forPrimary616161
                -10177034 -> Palette.forPrimary64B5F6
                -10176442 -> Palette.forPrimary64B846
                -10011977 -> Palette.forPrimary673AB7
                -9920712 -> Palette.forPrimary689F38
                -9823334 -> Palette.forPrimary6A1B9A
                -9614271 -> Palette.forPrimary6D4C41
                -9254834 -> Palette.forPrimary72C84E
                -9079435 -> Palette.forPrimary757575
                -8875876 -> Palette.forPrimary78909C
                -8825528 -> Palette.forPrimary795548
                -8812853 -> Palette.forPrimary7986CB
                -8708190 -> Palette.forPrimary7B1FA2
                -8604862 -> Palette.forPrimary7CB342
                -8497214 -> Palette.forPrimary7E57C2
                -8336444 -> Palette.forPrimary80CBC4
                -8331542 -> Palette.forPrimary80DEEA
                -8268550 -> Palette.forPrimary81D4FA
                -8227049 -> Palette.forPrimary827717
                -7860657 -> Palette.forPrimary880E4F
                -7810712 -> Palette.forPrimary88D168
                -7617718 -> Palette.forPrimary8BC34A
                -7508381 -> Palette.forPrimary8D6E63
                -7461718 -> Palette.forPrimary8E24AA
                -7297874 -> Palette.forPrimary90A4AE
                -7288071 -> Palette.forPrimary90CAF9
                -6982195 -> Palette.forPrimary9575CD
                -6543440 -> Palette.forPrimary9C27B0
                -6501275 -> Palette.forPrimary9CCC65
                -6382300 -> Palette.forPrimary9E9D24
                -6381922 -> Palette.forPrimary9E9E9E
                -6366844 -> Palette.forPrimary9ED984
                -6313766 -> Palette.forPrimary9FA8DA
                -6190977 -> Palette.forPrimaryA1887F
                -5983189 -> Palette.forPrimaryA4B42B
                -5552196 -> Palette.forPrimaryAB47BC
                -5434281 -> Palette.forPrimaryAD1457
                -5319295 -> Palette.forPrimaryAED581
                -5194811 -> Palette.forPrimaryB0BEC5
                -5054501 -> Palette.forPrimaryB2DFDB
                -5051406 -> Palette.forPrimaryB2EBF2
                -5005861 -> Palette.forPrimaryB39DDB
                -4987396 -> Palette.forPrimaryB3E5FC
                -4776932 -> Palette.forPrimaryB71C1C
                -4560696 -> Palette.forPrimaryBA68C8
                -4528984 -> Palette.forPrimaryBAE4A8
                -4464901 -> Palette.forPrimaryBBDEFB
                -4412764 -> Palette.forPrimaryBCAAA4
                -4342339 -> Palette.forPrimaryBDBDBD
                -4246004 -> Palette.forPrimaryBF360C
                -4142541 -> Palette.forPrimaryC0CA33
                -4056997 -> Palette.forPrimaryC2185B
                -3814679 -> Palette.forPrimaryC5CAE9
                -3808859 -> Palette.forPrimaryC5E1A5
                -3790808 -> Palette.forPrimaryC62828
                -3285959 -> Palette.forPrimaryCDDC39
                -3238952 -> Palette.forPrimaryCE93D8
                -3155748 -> Palette.forPrimaryCFD8DC
                -3029783 -> Palette.forPrimaryD1C4E9
                -2937041 -> Palette.forPrimaryD32F2F
                -2825897 -> Palette.forPrimaryD4E157
                -2691126 -> Palette.forPrimaryD6EFCA
                -2634552 -> Palette.forPrimaryD7CCC8
                -2614432 -> Palette.forPrimaryD81B60
                -2604267 -> Palette.forPrimaryD84315
                -2300043 -> Palette.forPrimaryDCE775
                -2298424 -> Palette.forPrimaryDCEDC8
                -2039584 -> Palette.forPrimaryE0E0E0
                -1982745 -> Palette.forPrimaryE1BEE7
                -1754827 -> Palette.forPrimaryE53935
                -1739917 -> Palette.forPrimaryE57373
                -1684967 -> Palette.forPrimaryE64A19
                -1683200 -> Palette.forPrimaryE65100
                -1642852 -> Palette.forPrimaryE6EE9C
                -1499549 -> Palette.forPrimaryE91E63
                -1294214 -> Palette.forPrimaryEC407A
                -1118482 -> Palette.forPrimaryEEEEEE
                -1092784 -> Palette.forPrimaryEF5350
                -1086464 -> Palette.forPrimaryEF6C00
                -1074534 -> Palette.forPrimaryEF9A9A
                -1023342 -> Palette.forPrimaryF06292
                -985917 -> Palette.forPrimaryF0F4C3
                -769226 -> Palette.forPrimaryF44336
                -765666 -> Palette.forPrimaryF4511E
                -749647 -> Palette.forPrimaryF48FB1
                -689152 -> Palette.forPrimaryF57C00
                -688361 -> Palette.forPrimaryF57F17
                -476208 -> Palette.forPrimaryF8BBD0
                -415707 -> Palette.forPrimaryF9A825
                -291840 -> Palette.forPrimaryFB8C00
                -278483 -> Palette.forPrimaryFBC02D
                -141259 -> Palette.forPrimaryFDD835
                -43230 -> Palette.forPrimaryFF5722
                -37120 -> Palette.forPrimaryFF6F00
                -36797 -> Palette.forPrimaryFF7043
                -30107 -> Palette.forPrimaryFF8A65
                -28928 -> Palette.forPrimaryFF8F00
                -26624 -> Palette.forPrimaryFF9800
                -24576 -> Palette.forPrimaryFFA000
                -22746 -> Palette.forPrimaryFFA726
                -21615 -> Palette.forPrimaryFFAB91
                -19712 -> Palette.forPrimaryFFB300
                -18611 -> Palette.forPrimaryFFB74D
                -16121 -> Palette.forPrimaryFFC107
                -13784 -> Palette.forPrimaryFFCA28
                -13184 -> Palette.forPrimaryFFCC80
                -13124 -> Palette.forPrimaryFFCCBC
                -12846 -> Palette.forPrimaryFFCDD2
                -10929 -> Palette.forPrimaryFFD54F
                -8062 -> Palette.forPrimaryFFE082
                -8014 -> Palette.forPrimaryFFE0B2
                -5317 -> Palette.forPrimaryFFEB3B
                -4941 -> Palette.forPrimaryFFECB3
                -4520 -> Palette.forPrimaryFFEE58
                -3722 -> Palette.forPrimaryFFF176
                -2672 -> Palette.forPrimaryFFF590
                -1596 -> Palette.forPrimaryFFF9C4
                -1 -> Palette.forBlackOrWhite
                else -> Palette.fallback
            }
            // The palette theme takes the chosen palette color in place of the accent and primary
            // colors, with the same background, icon color and style value.
            return PaletteTheme(RectUtils.toArgb(paletteColor), backgroundColor, appIconColor, styleValue)
        }

        /**
         * Builds a backtick-quoted trigger name. Example: ("users", "INSERT") gives
         * `room_table_modification_trigger_users_INSERT`, backticks included.
         */
        @JvmStatic
        fun createTriggerName(tableName: String, triggerType: String): String {
            // Neither argument is escaped, so a backtick inside tableName or triggerType ends up
            // in the quoted name unchanged.
            return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`"
        }

        // Five index bits at the given shift.
        @JvmStatic
        fun indexSegment(index: Int, shift: Int): Int {
            // The infix shr and `and` calls have equal precedence and run left to right, so this
            // is (index shr shift) and 31. Example: index 100, shift 5 gives 3; the result is
            // always between 0 and 31.
            return index shr shift and 0x1f
        }

        /**
         * True when every change in the event has type 2. An event with no changes also returns
         * true.
         */
        @JvmStatic
        fun isAllMouse(event: PointerEvent): Boolean {
            val changes = event.changes
            val size = changes.size
            for (index in 0 until size) {
                // Returns at the first change of another type without checking the rest.
                if (changes[index].type != 2) {
                    return false
                }
            }
            return true
        }

        /**
         * Applies the decor-fits-system-windows setting through the path for the running SDK
         * level.
         */
        @JvmStatic
        fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
            val sdk = Build.VERSION.SDK_INT
            // SDK 35 and 30 each have their own support call and return early, so the flag
            // fallback below runs only before SDK 30.
            if (sdk >= 35) {
                WindowInsetsSupport.setDecorFitsApi35(window, decorFitsSystemWindows)
                return
            }
            if (sdk >= 30) {
                WindowInsetsSupport.setDecorFitsApi30(window, decorFitsSystemWindows)
                return
            }
            // Before SDK 30, the flags in the existing visibility value are cleared or set, and
            // all other bits are kept.
            val decorView = window.decorView
            val systemUiVisibility = decorView.systemUiVisibility
            // 0x700: layout stable, hide navigation and fullscreen layout flags
            decorView.systemUiVisibility = if (decorFitsSystemWindows) {
                systemUiVisibility and 0x700.inv()
            } else {
                systemUiVisibility or 0x700
            }
        }

        /**
         * Starts the block with the receiver and completion through the cancellable resume path,
         * resuming it with Unit.
         */
        @JvmStatic
        fun startCoroutineCancellable(block: SuspendBlock, receiver: BaseCoroutine, completion: BaseCoroutine) {
            try {
                // The block is wrapped and then resumed with Unit. Any throwable from the wrapping
                // or the resume goes to the catch below.
                Cancellable.resumeCancellable(
                    com.google.android.gms.internal.measurement.w(
                        com.google.android.gms.internal.measurement.q(receiver, completion, block)
                    ),
                    Unit
                )
                return
            } catch (e: Throwable) {
                // Reports the failure to completion and then rethrows it, so both the coroutine's
                // completion and the direct caller see the same exception.
                completion.resumeWith(Results.failure(e))
                throw e
            }
        }
    }
}
