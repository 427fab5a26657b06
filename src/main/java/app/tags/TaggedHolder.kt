/*
 * Holds a kind number and an untyped value, and each constructor or factory picks both. Every
 * behavior method casts value to the type it needs and delegates to it. A holder therefore serves
 * only the methods that match the value it was built with, and any other call fails on the cast.
 * kind steers only perform and close; the other methods go by value alone. Pointer tracking keeps
 * per-pointer state across produce calls inside the held LongArrayMap, and the session methods
 * share state through the measurement host's prefs.
 */
package app.tags

import accessibility.ViewAction

import action.CloseAction

import activityresult.ResultCallback
import activityresult.ResultData

import analytics.ConsentCodes
import analytics.ConsentStatus
import analytics.MeasurementHost
import analytics.SessionTracker

import anim.ThresholdSprings
import anim.VectorSpec
import androidx.compose.animation.core.AnimationVector as VectorValue

import app.base2.BaseActivity
import base.CloseListener
import app.base2.ActivityTask as UiTask

import billing.BillingListener
import billing.ProductListener
import com.android.billingclient.api.PurchasesResponseListener as PurchasesListener

import binding.RootProvider

import android.view.View.OnClickListener as ClickHandler

import collection.LongArrayMap

import content.ContentInfoImpl

import contentinfo.ContentInfoBuilders

import coreview.ContentBuilder
import coreview.ContentInfoData
import coreview.InsetsControllerApi20
import coreview.InsetsControllerApi30
import coreview.InsetsControllerApi35
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsData

import events.EventListener

import permissions.PermissionHelper as AlertController

import fragment.FragmentController
import fragment.LaunchedFragmentInfo

import input.KeyboardControl
import input.PointerChange
import input.PointerData
import input.PointerState

import layout.PositionCalculator

import pointer.PointerEventResult

import logging.Log2 as PrefsUtil

import printing.StackTraceOutput

import com.android.billingclient.api.QueryPurchasesParams as PurchaseQuery
import app.ads.BillingManager


import springs.PlainSprings

import com.android.billingclient.api.BillingClient as StoreClient
import com.android.billingclient.api.BillingClientStateListener as StoreConnectionListener
import com.android.billingclient.api.BillingResult as StoreResult

import toggle.Switchable

import android.app.ActivityManager
import android.content.ClipData
import android.content.SharedPreferences
import android.net.Uri
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.ContentInfo
import android.view.View
import android.view.Window
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.RelativeLayout

import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase_Impl

import com.google.android.gms.internal.ads.Zc
import com.google.android.gms.internal.measurement.X_2
import com.google.android.gms.internal.measurement.i0_2
import com.google.android.gms.internal.measurement.l0_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.rendanex.ui.alert.CallAlertActivity
import com.rendanex.ui.anim.AnimPreviewActivity
import com.rendanex.ui.caller.CallerPreviewActivity

import freemarker.template.TemplateException

import java.io.PrintWriter
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

/**
 * kind is fixed once built, but value stays writable; the View and Window constructor delegates
 * with null and then replaces it.
 */
class TaggedHolder(
    @JvmField val kind: Int,
    @JvmField var value: Any?,
) : VectorSpec, ContentBuilder, ViewAction, RootProvider, ClickHandler, ProductListener,
    StoreConnectionListener, CloseAction, CloseListener, ResultCallback, StackTraceOutput,
    InsetsListener {

    companion object {
        /**
         * Read by getInstance; it starts null and nothing in this class assigns it.
         */
        @JvmField
        var instance: TaggedHolder? = null

        fun ofSingleChar(s: String?): TaggedHolder {
            // Only a single-character code is looked up: null, empty or longer input becomes
            // UNINITIALIZED. So "AB" gives UNINITIALIZED, while "A" gives fromCode('A'); either
            // way the holder is kind 18.
            val status: ConsentStatus =
                if (TextUtils.isEmpty(s) || s!!.length > 1) ConsentStatus.UNINITIALIZED else ConsentCodes.fromCode(
                    s[0]
                )
            return TaggedHolder(18, status)
        }

        /**
         * Logs when instance has not been assigned yet; the caller then gets a
         * NullPointerException.
         */
        @JvmStatic
        fun getInstance(): TaggedHolder {
            if (instance == null) {
                Log.d("Theme", ": Please init before")
            }
            return instance!!
        }

        fun collectionItem(
            selected: Boolean,
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int
        ): TaggedHolder {
            // Kind 7 wraps a platform CollectionItemInfo; obtain takes (rowIndex, rowSpan,
            // columnIndex, columnSpan, heading, selected), so heading is always false and selected
            // goes last.
            return TaggedHolder(
                7, AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    rowIndex, rowSpan, columnIndex, columnSpan, false, selected
                )
            )
        }
    }

    /**
     * Leaves value null, so any method that casts it fails until value is assigned.
     */
    constructor(kind: Int) : this(kind, null)

    constructor(database: WorkDatabase_Impl) : this(0, database) {
        EntityAdapter(database, 3)
    }

    constructor(view: View, window: Window) : this(5, null) {
        val keyboard = KeyboardControl(view)
        // The insets controller is chosen by SDK level: 35 and up, 30 to 34, and below 30 each get
        // their own class, so SDK 33 uses InsetsControllerApi30. All three share one
        // KeyboardControl made from view.
        val sdk = Build.VERSION.SDK_INT
        value = if (sdk >= 35) {
            InsetsControllerApi35(window, keyboard)
        } else if (sdk >= 30) {
            InsetsControllerApi30(window, keyboard)
        } else {
            InsetsControllerApi20(window, keyboard)
        }
    }

    /**
     * Kind 1; the LongArrayMap is the per-pointer memory that produce reads and updates.
     */
    constructor() : this(1, LongArrayMap(null))

    constructor(clip: ClipData, source: Int) : this(
        4,
        ContentInfoBuilders.newBuilder(clip, source)
    )

    /**
     * Kind 2; with a vector the springs are ThresholdSprings, otherwise PlainSprings, and the
     * resulting FloatVectorSpec serves the four animation methods below.
     */
    constructor(first: Float, second: Float, vector: VectorValue?) : this(
        2,
        FloatVectorSpec(
            if (vector != null) ThresholdSprings(first, second, vector) else PlainSprings(first, second)
        )
    )

    /**
     * Reads try_speaker_at as epoch milliseconds; 0, a negative value or a missing key means no
     * try is recorded, so the prompt is not due. Example: a try at 1,000 ms becomes due once the
     * clock passes 1,000 + 172,800,000 = 172,801,000 ms.
     */
    val isSpeakerPromptDue: Boolean
        get() {
            val p = value as SharedPreferences
            val triedAt = p.getLong("try_speaker_at", 0L)
            if (triedAt <= 0) return false
            // due 48 hours after the last try
            return (triedAt + 48 * 1000L * 60 * 60L) < System.currentTimeMillis()
        }

    /**
     * Sets the time that isSpeakerPromptDue measures from; time is unboxed, so null throws before
     * anything is written. apply updates the in-memory prefs at once and writes to disk in the
     * background.
     */
    fun setSpeakerTryAt(time: Long?) {
        val p = value as SharedPreferences
        p.edit().putLong("try_speaker_at", time!!).apply()
    }

    /**
     * Same 48-hour rule as isSpeakerPromptDue, read from keypad_try_at instead.
     */
    val isKeypadPromptDue: Boolean
        get() {
            val p = value as SharedPreferences
            val triedAt = p.getLong("keypad_try_at", 0L)
            if (triedAt <= 0) return false
            // due 48 hours after the last try
            return (triedAt + 48 * 1000L * 60 * 60L) < System.currentTimeMillis()
        }

    /**
     * Storing 0 or a negative time makes isKeypadPromptDue false until a positive time is written.
     */
    fun setKeypadTryAt(time: Long) {
        val p = value as SharedPreferences
        p.edit().putLong("keypad_try_at", time).apply()
    }

    fun setIncomingAlert(alert: Int) {
        // Requires a SharedPreferences value; the write goes through PrefsUtil.putInt under
        // incoming.alert.
        PrefsUtil.putInt(value as SharedPreferences, "incoming.alert", alert)
    }

    fun setEnabled(enabled: Boolean) {
        (value as Switchable).setEnabled(enabled)
    }

    // Turns raw pointer data into changes, remembering each pointer's last down state.
    fun produce(event: RawPointerEvent, calculator: PositionCalculator): PointerEventResult {
        // Expects event.pointers to be an ArrayList of PointerData.
        val list = event.pointers as ArrayList<*>
        val size = list.size
        // Keyed by pointer id. If one event lists an id twice, only the later change survives, and
        // it sees the state that the earlier entry just stored.
        val changes = LongArrayMap(size)
        for (i in 0 until size) {
            val data = list[i] as PointerData
            val previous = value as LongArrayMap
            val state = previous.get(data.id) as PointerState?
            val previousUptime: Long
            val previousDown: Boolean
            val previousPosition: Long
            // A pointer that is not remembered reports its own uptime and position as the previous
            // ones, with previous down false. A new press therefore shows zero movement and zero
            // elapsed time.
            if (state == null) {
                previousUptime = data.uptime
                previousPosition = data.position
                previousDown = false
            } else {
                // Remembered positions are kept in screen coordinates and converted to local ones
                // here, so both positions in the change use the same local space.
                previousPosition = calculator.screenToLocal(state.positionOnScreen)
                previousUptime = state.uptime
                previousDown = state.down
            }
            changes.put(
                data.id,
                PointerChange(
                    data.id, data.uptime, data.position, data.down, data.pressure,
                    previousUptime, previousPosition, previousDown, data.type,
                    data.historical, data.scrollDelta, data.originalPosition
                )
            )
            // Only pointers still down stay remembered; a release drops the id, so the next press
            // with that id is treated as new.
            if (data.down) {
                previous.put(data.id, PointerState(data.uptime, data.positionOnScreen, data.down))
            } else {
                previous.remove(data.id)
            }
        }
        return PointerEventResult(changes, 1, event)
    }

    fun registerEventListener(listener: EventListener) {
        val service = value as l0_2
        val listeners = service.e
        // The duplicate check and the add run in one synchronized block on the list, so two calls
        // here cannot both add the same listener. A match logs a warning and returns with nothing
        // registered.
        val wrapper = synchronized(listeners) {
            for (i in 0 until listeners.size) {
                if (listener == (listeners[i] as Pair<*, *>).first) {
                    Log.w(service.a, "OnEventListener already registered.")
                    return
                }
            }
            val created = i0_2(listener)
            listeners.add(Pair(listener, created))
            created
        }
        // With service.i set, registration is tried on the calling thread first. The listed
        // exceptions only log and fall through to the deferred call below, while any other
        // exception propagates.
        if (service.i != null) {
            try {
                service.i.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: Exception) {
                when (e) {
                    is RemoteException, is BadParcelableException, is IllegalArgumentException,
                    is IllegalStateException, is NetworkOnMainThreadException,
                    is NullPointerException, is SecurityException,
                    is UnsupportedOperationException -> Log.w(
                        service.a,
                        "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                    )

                    else -> throw e
                }
            }
        }
        // Reached when service.i is null or the direct attempt failed; the wrapper is handed to
        // service.b inside an X_2.
        service.b(X_2(service, wrapper, 3))
    }

    fun checkSessionTimeout() {
        // If the session has timed out at the current time, this marks a session pending and
        // starts one at once only when the process is in the foreground. Otherwise pending stays
        // set, so the next updateSession call starts it.
        val tracker = value as SessionTracker
        tracker.ensureWorkerThread()
        val host = tracker.host as MeasurementHost
        val measurementPrefs = host.prefs
        MeasurementHost.checkPrefs(measurementPrefs)
        if (measurementPrefs.isSessionTimedOut(System.currentTimeMillis())) {
            val currentPrefs = host.prefs
            MeasurementHost.checkPrefs(currentPrefs)
            currentPrefs.sessionPending.set(true)
            val info = ActivityManager.RunningAppProcessInfo()
            // Fills info for the calling process.
            ActivityManager.getMyMemoryState(info)
            // 100 is the foreground importance
            if (info.importance == 100) {
                val logger = host.logger
                MeasurementHost.checkLogger(logger)
                logger.debug.log("Detected application was in foreground")
                // Starts the session with a fresh clock reading, not the time checked above.
                startSession(System.currentTimeMillis())
            }
        }
    }

    fun updateSession(time: Long) {
        // Records activity at time and starts a session if one is pending. A timeout first sets
        // pending and resets the session service, so a timed-out call always reaches
        // startSession(time). Pending is cleared there only when the host is enabled, so a
        // disabled host leaves it set.
        val tracker = value as SessionTracker
        tracker.ensureWorkerThread()
        tracker.ensureInitialized()
        val host = tracker.host as MeasurementHost
        val measurementPrefs = host.prefs
        MeasurementHost.checkPrefs(measurementPrefs)
        val timedOut = measurementPrefs.isSessionTimedOut(time)
        val currentPrefs = host.prefs
        if (timedOut) {
            MeasurementHost.checkPrefs(currentPrefs)
            currentPrefs.sessionPending.set(true)
            host.sessionService().resetSession()
        }
        MeasurementHost.checkPrefs(currentPrefs)
        currentPrefs.lastActivityTime.set(time)
        if (currentPrefs.sessionPending.get()) {
            startSession(time)
        }
    }

    fun startSession(time: Long) {
        // Does nothing when the host is disabled.
        val tracker = value as SessionTracker
        tracker.ensureWorkerThread()
        val host = tracker.host as MeasurementHost
        if (host.isEnabled()) {
            val measurementPrefs = host.prefs
            MeasurementHost.checkPrefs(measurementPrefs)
            measurementPrefs.lastActivityTime.set(time)
            // elapsedRealtime goes only to the debug log; everything stored or logged as an event
            // uses the caller's time.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val logger = host.logger
            MeasurementHost.checkLogger(logger)
            logger.debug.logValue(elapsedRealtime, "Session started, time")
            // The session id is time in whole seconds, truncated: time 5,250 ms gives id 5.
            val sessionId = time / 1000L
            val events = host.eventLogger
            MeasurementHost.checkEventLogger(events)
            events.setUserProperty(time, sessionId, "auto", "_sid")
            MeasurementHost.checkPrefs(measurementPrefs)
            measurementPrefs.sessionId.set(sessionId)
            // Clearing pending here is what stops updateSession from starting another session on
            // its next call.
            measurementPrefs.sessionPending.set(false)
            val bundle = Bundle()
            bundle.putLong("_sid", sessionId)
            MeasurementHost.checkEventLogger(events)
            events.logEvent(time, bundle, "auto", "_s")
            val referrer = measurementPrefs.referrer.get()
            // The second event is sent only when a non-empty referrer is stored; null or empty
            // skips it.
            if (!TextUtils.isEmpty(referrer)) {
                val referrerBundle = Bundle()
                referrerBundle.putString("_ffr", referrer)
                MeasurementHost.checkEventLogger(events)
                events.logEvent(time, referrerBundle, "auto", "_ssr")
            }
        }
    }

    override fun isInfinite(): Boolean {
        return false
    }

    override fun build(): ContentInfoData {
        // Builds from the ContentInfo.Builder made by the ClipData constructor and wraps the
        // platform result.
        return ContentInfoData(ContentInfoImpl((value as ContentInfo.Builder).build()))
    }

    /**
     * These setters change the held builder in place, so they affect only ContentInfo objects
     * built afterwards.
     */
    override fun setLinkUri(uri: Uri?) {
        ContentInfoBuilders.setLinkUri(value as ContentInfo.Builder, uri)
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoBuilders.setExtras(value as ContentInfo.Builder, bundle)
    }

    override fun setFlags(flags: Int) {
        ContentInfoBuilders.setFlags(value as ContentInfo.Builder, flags)
    }

    /**
     * The four animation methods need the FloatVectorSpec value from the float constructor and
     * forward their arguments to it unchanged.
     */
    override fun durationNanos(
        initial: VectorValue,
        target: VectorValue,
        velocity: VectorValue
    ): Long {
        return (value as FloatVectorSpec).durationNanos(initial, target, velocity)
    }

    override fun valueFromNanos(
        playTime: Long,
        initial: VectorValue,
        target: VectorValue,
        velocity: VectorValue
    ): VectorValue {
        return (value as FloatVectorSpec).valueFromNanos(playTime, initial, target, velocity)
    }

    override fun endVelocity(
        initial: VectorValue,
        target: VectorValue,
        velocity: VectorValue
    ): VectorValue {
        return (value as FloatVectorSpec).endVelocity(initial, target, velocity)
    }

    override fun velocityFromNanos(
        playTime: Long,
        initial: VectorValue,
        target: VectorValue,
        velocity: VectorValue
    ): VectorValue {
        return (value as FloatVectorSpec).velocityFromNanos(playTime, initial, target, velocity)
    }

    override fun getRoot(): View {
        // Requires a RelativeLayout value, which is returned as the binding root.
        return value as RelativeLayout
    }

    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsData
    ): WindowInsetsData {
        // When the bar does not fit system windows, the insets count as null. Objects.equals also
        // treats two nulls as equal, so storing, drawing and layout happen only when the effective
        // insets differ from h.N. Drawing is enabled only with a statusBarForeground and a
        // positive top inset. The incoming insets are returned unchanged either way.
        var insets: WindowInsetsData? = windowInsets
        val h: AppBarLayout = value as AppBarLayout
        if (!h.getFitsSystemWindows()) {
            insets = null
        }
        if (!Objects.equals(h.N, insets)) {
            h.N = insets
            h.setWillNotDraw(!((h.statusBarForeground != null) && (h.getTopInset() > 0)))
            h.requestLayout()
        }
        return windowInsets
    }

    override fun onProductError() {
        Log.d("BaseActivity", "onProductError")
        // Passes the current entitlement state to purchaseCallback, then posts UiTask 1 on the UI
        // thread; purchaseCallback and purchaseState must both be set.
        val h: BaseActivity<*> = value as BaseActivity<*>
        h.purchaseCallback!!.onResult(h.purchaseState!!.entitlement.isActive())
        h.runOnUiThread(UiTask(h, 1))
    }

    override fun onProductResult(purchased: Boolean) {
        Log.d("BaseActivity", "onProductResult $purchased")
        // purchaseState is read only when purchased is false; UiTask 2 is posted after the
        // callback.
        val h: BaseActivity<*> = value as BaseActivity<*>
        val callback = h.purchaseCallback!!
        var active = false
        if (!purchased) {
            active = h.purchaseState!!.entitlement.isActive()
        }
        callback.onResult(active)
        h.runOnUiThread(UiTask(h, 2))
    }

    override fun onBillingSetupFinished(result: StoreResult) {
        // Clears cached productDetails on every setup result. Only when billing is ready does it
        // query subscription purchases, whose results arrive asynchronously at purchasesListener.
        // onBillingReady is called whether or not billing is ready, and is skipped only when there
        // is no listener.
        Log.d("Bill", "onBillingSetupFinished$result")
        val h = value as BillingManager
        (h.productDetails as HashMap<*, *>).clear()
        if (h.isBillingReady()) {
            val builder = PurchaseQuery.newBuilder()
            builder.setProductType("subs")
            val query = builder.build()
            val client = h.billingClient as StoreClient?
            client!!.queryPurchasesAsync(query, h.purchasesListener as PurchasesListener)
        }
        (h.listener as BillingListener?)?.onBillingReady()
    }

    override fun onBillingServiceDisconnected() {
        // Cached productDetails stay as they are until the next setup finishes.
        Log.d("Bill", "onBillingServiceDisconnected")
        val h = value as BillingManager
        (h.listener as BillingListener?)?.onBillingDisconnected()
    }

    override fun perform(target: View): Boolean {
        // Kind 9 pages forward; every other kind tries a swipe dismiss.
        when (kind) {
            9 -> {
                // The next page is counted from target's current item but set, with smooth
                // scrolling, on the pager taken from value. True is returned even when user input
                // is disabled and nothing moves.
                val nextItem: Int = (target as ViewPager2).getCurrentItem() + 1
                val pager: ViewPager2 = (value as Zc).L as ViewPager2
                if (pager.isUserInputEnabled) {
                    pager.setCurrentItem(nextItem, true)
                }
                return true
            }

            else -> {
                // Returns false and leaves the view untouched when canSwipeDismissView refuses.
                // Otherwise the view is pushed one full width and hidden: behavior.d of 0 in RTL
                // or 1 in LTR moves it left, and every other case moves it right. Example: width
                // 300, LTR and d 1 give an offset of -300.
                val behavior = value as SwipeDismissBehavior<*>
                if (behavior.canSwipeDismissView(target)) {
                    val rtl = (target.layoutDirection == View.LAYOUT_DIRECTION_RTL)
                    val direction: Int = behavior.d
                    val targetTranslation: Int =
                        if ((direction == 0 && rtl) || (direction == 1 && !rtl)) -target.width else target.width
                    target.offsetLeftAndRight(targetTranslation)
                    target.setAlpha(0f)
                    return true
                }
                return false
            }
        }

    }

    override fun print(line: String?) {
        (value as PrintWriter).print(line as Any?)
    }

    override fun println(obj: Any?) {
        (value as PrintWriter).println(obj)
    }

    /**
     * Either branch writes the trace of t to the held PrintWriter.
     */
    override fun printThrowable(t: Throwable) {
        if (t is TemplateException) {
            t.printStackTrace(value as PrintWriter)
        } else {
            val writer = value as PrintWriter
            t.printStackTrace(writer)
        }
    }

    override fun println() {
        (value as PrintWriter).println()
    }

    override fun onActivityResult(o: Any?) {
        val result = o as ResultData
        // pollLast removes the newest pending launch, so each result pairs with the most recent
        // request still waiting.
        val activity = value as FragmentController
        val requesterIdentifier =
            activity.launchedFragments.pollLast() as LaunchedFragmentInfo?
        if (requesterIdentifier == null) {
            Log.w(
                "FragmentManager",
                "No Activities were started for result for $this"
            )
            return
        }
        val store = activity.fragmentStore
        val requesterId = requesterIdentifier.who
        val fragment = store.findByWho(requesterId)
        // The launch entry has already been removed here, so a result for a fragment missing from
        // the store is logged and dropped.
        if (fragment == null) {
            Log.w(
                "FragmentManager",
                "Activity result delivered for unknown Fragment $requesterId"
            )
            return
        }
        val resultCode = result.code
        // Delivers with the request code saved at launch and the result's own code and data.
        fragment.deliverResult(
            requesterIdentifier.requestCode, resultCode, result.data
        )
    }

    override fun onClick(v: View) {
        // pendingOverlayPermission is set before the helper is checked, so it stays true even when
        // permissionHelper is null and no request is made.
        val activity: CallAlertActivity? =
            value as CallAlertActivity
        activity!!.pendingOverlayPermission = true
        val controller: AlertController = activity.permissionHelper ?: return
        controller.request()
    }

    override fun close() {
        when (kind) {
            // Kind 25 finishes an AnimPreviewActivity; every other kind finishes a
            // CallerPreviewActivity.
            25 -> (value as AnimPreviewActivity).finish()
            else -> (value as CallerPreviewActivity).finish()
        }
    }

    /** The applied keypad: 1 an image keypad (its folder in image_keypad_path), else the default. */
    fun setKeypadType(type: Int) {
        (value as SharedPreferences).edit().putInt("keypad_type", type).apply()
    }

    /**
     * This is the folder used when keypad_type is 1; putString with null removes the stored path.
     */
    fun setKeypadPath(path: String?) {
        (value as SharedPreferences).edit().putString("image_keypad_path", path).apply()
    }

}
