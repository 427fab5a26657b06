/*
 * Bundles many unrelated helpers into one class: the integer kind, fixed at construction, selects
 * the role, and primary and secondary hold whatever that role needs. Each secondary constructor
 * fills the two slots for one role. Examples are a Rect plus a ViewPager for merging insets, a
 * head GroupedEntry plus a HashMap for a grouped recently-used pool, or client info plus a
 * transport for billing logging. Methods cast the slots to the types their role expects, so
 * calling a method on an instance built for a different role fails with a ClassCastException.
 * Among the methods, only provide, getRoot and toString read kind; the rest assume the matching
 * constructor was used.
 */
package app.core

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import animation.TrackedAnimatorListener
import availability.Availability
import com.google.android.gms.common.GoogleApiAvailabilityLight as AvailabilityLight
import app.background.StyleApplyListener as ApplyBackgroundAction
import billing.BillingTransport
import androidx.viewbinding.ViewBinding as RootViewHolder
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder as BitmapFileEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapResource as BitmapHolder
import callbacks.DialogCallback
import clients.InfoStore
import clients.InfoTaskClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.internal.measurement.P_2
import com.google.android.gms.internal.play_billing.K1_2
import com.google.android.gms.internal.play_billing.M1_2
import com.google.android.gms.internal.play_billing.Q1_2
import com.google.android.gms.internal.play_billing.U1_2
import com.google.android.gms.internal.play_billing.a2_2
import com.google.android.gms.internal.play_billing.b2_2
import com.google.android.gms.internal.play_billing.e2_2
import com.google.android.gms.internal.play_billing.f2_2
import com.google.android.gms.internal.play_billing.n0_2
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.material.textfield.TextInputEditText
import com.rendanex.model.AlertStyle
import com.rendanex.model.AlertStyleCat
import com.rendanex.model.Bg
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.alert.CallAlertActivity
import com.rendanex.ui.bg.BackgroundListActivity
import com.rendanex.ui.bg.CropActivity
import com.rendanex.ui.magazing.RatioFrameLayout
import com.rendanex.ui.record.CallRecordActivity
import components.AppHolder
import components.Checks
import components.MainThread
import components.ManagerDelegate
import components.ManagerImpl
import components.ServiceComponent
import components.StatusRegistry
import app.provider.ValueProvider as ValueFactory
import app.provider.ValueProvider
import app.util.TaggedWrapper as InfoContinuation
import destination.EventDestination
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.resource.GetBackgroundListener as ResultListener
import com.bumptech.glide.load.Options as EncodeOptions
import com.bumptech.glide.load.ResourceEncoder as FileEncoder
import com.bumptech.glide.load.EncodeStrategy
import errors.LoadErrorListener
import events.IdEventListener
import androidx.work.impl.utils.futures.SettableFuture as SettableResult
import app.ads.AdProvider as ActionGate
import graphics.AndroidMatrices
import graphics.MatrixValues
import holders.ContextHolder
import hosts.ValueHost
import info.InfoClient
import javax.inject.Provider as InstanceProvider
import androidx.core.view.ViewCompat as InsetsDispatch
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsState
import installations.InstallationEntry
import com.google.firebase.FirebaseApp as AppInstance
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.WeakHashMap
import jobs.JobResult
import jobs.JobRunner
import listeners.DialogButtonListener
import loading.ListLoadListener
import app.resource.StyleCatLoader as ReloadAction
import modules.ComponentModule
import androidx.work.Operation.State.FAILURE as FailedState
import operation.OperationHandle
import androidx.work.Operation.State.SUCCESS as SucceededState
import org.priroto.commons.views.MyTextView
import org.json.JSONException
import org.json.JSONObject
import androidx.viewpager.widget.ViewPager as PagingLayout
import com.google.android.datatransport.Encoding as PayloadEncoding
import platform.MatrixOps
import platform.MatrixToWindowCalculator
import pointer.PointerChange
import pointer.PointerIds
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool as BitmapStore
import pool.GroupedEntry
import pool.PoolKey
import registry.ServiceRegistry
import requests.ActionRequest
import requests.RequestConfig
import requests.RequestManager
import com.bumptech.glide.load.engine.Resource as CachedResource
import java.lang.Runnable as ConfirmCallback
import androidx.compose.runtime.MutableState as MutableValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import scheduling.ConfigProvider
import scheduling.SchedulingConfig
import scheduling.WorkScheduler
import slots.GuardedValue
import support.DialogHelpers
import support.TaggedComponent
import support.TaggedHolder
import com.google.android.gms.tasks.Task as PendingTask
import com.google.android.gms.tasks.Task as PendingTaskImpl
import com.google.android.gms.tasks.TaskCompletionSource as TaskCompletion
import com.google.android.gms.tasks.TaskExecutors as TaskThreads
import transform.EventTransformer
import com.google.android.datatransport.runtime.TransportRuntime as TransportRegistry
import util.StatusCodes
import values.TrackedValue

// Multipurpose holder: the meaning of the two slots depends on kind.
class TaggedAdapter : InsetsListener, MatrixToWindowCalculator, OperationHandle, InfoClient, ValueFactory,
    InstanceProvider<Any>, RootViewHolder, LoadErrorListener, ListLoadListener, ResultListener, JobRunner,
    FileEncoder<Any>, IdEventListener {

    /**
     * Role selector, assigned once in the primary constructor; the int constructor, provide,
     * getRoot and toString branch on it.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable because some roles fill it after construction (getDataFile, the camera constructor)
     * or replace it (storeValue).
     */
    @JvmField
    var primary: Any?

    @JvmField
    var secondary: Any?

    // Storage-access confirmation dialog
    constructor(activity: Activity, callback: ConfirmCallback) : this(callback, 25, null) {
        // The inflated holder exposes the dialog's scroll container as primary and its message
        // view as secondary.
        val binding = TaggedHolder.inflate(activity.layoutInflater)
        val message = ""
        var text = message
        if (message.isEmpty()) {
            text = activity.resources.getString(R.string.confirm_storage_access_android_text)
        }
        (binding.secondary as MyTextView).text = text
        val builder: DialogBuilder = DialogHelpers.getAlertDialogBuilder(activity)
            .setPositiveButton(R.string.ok, DialogButtonListener(this, 0))
        builder.setNegativeButton(R.string.cancel, DialogButtonListener(this, 1))
        val view = binding.primary as ScrollView
        DialogHelpers.setupDialogStuff(activity, view, builder, 0, null, true, DialogCallback(8, this), 12)
    }

    /**
     * Pairs an InfoTaskClient in primary with the process-wide InfoStore in secondary; requestInfo
     * later chains a continuation onto this client's task.
     */
    constructor(context: Context) : this(null, 8, null) {
        val availability = AvailabilityLight.getInstance()
        primary = InfoTaskClient(context, availability)
        // The check and the creation both run under the class lock, so concurrent callers share
        // one InfoStore. It is built from the application context, so the singleton does not keep
        // the passed, possibly shorter-lived context.
        val store = synchronized(InfoStore::class.java) {
            if (InfoStore.instance == null) {
                InfoStore.instance = InfoStore(context.applicationContext)
            }
            InfoStore.instance
        }
        secondary = store
    }

    /**
     * The P_2 goes into primary and the service into secondary, the reverse of the parameter
     * order.
     */
    constructor(service: AppMeasurementDynamiteService, p: P_2) : this(p, 13, service)

    /**
     * Every other constructor delegates here, so kind and both slots are set before any
     * role-specific setup in the delegating body runs.
     */
    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Builds the roles whose slots need no outside input. Any kind not listed gets two
     * synchronized weak-keyed maps, the layout that failPendingCalls reads.
     */
    constructor(kind: Int) : this(null, kind, null) {
        when (kind) {
            4 -> {
                val availability = Availability.INSTANCE
                primary = SparseIntArray()
                secondary = availability
            }
            7 -> {
                // LiveData and a settable future mirror one operation's state. Marking IN_PROGRESS
                // here gives observers a state before any result arrives.
                primary = androidx.lifecycle.MutableLiveData<Any?>()
                secondary = SettableResult.create<Any?>()
                markState(OperationHandle.IN_PROGRESS)
            }
            12 -> {
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }
            18 -> {
                secondary = Any()
            }
            20 -> {
                // A GroupedEntry with a null key acts as the head of the list that obtain, put,
                // removeLast and toString walk until they return to it; the map finds entries by
                // key.
                primary = GroupedEntry(null)
                secondary = HashMap<Any?, Any?>()
            }
            28 -> {
                primary = ArrayList<Any?>()
                // register appends to this list and attaches this one shared listener to every
                // animator it is given.
                secondary = TrackedAnimatorListener(9, this)
            }
            else -> {
                primary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                secondary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
        }
    }

    /**
     * Builds the billing logger. If initializing the transport runtime or creating the transport
     * throws, the transport object is still stored but flagged disabled, so construction itself
     * never throws.
     */
    constructor(context: Context, clientInfo: U1_2) : this(clientInfo, 17, null) {
        val transport = BillingTransport()
        try {
            TransportRegistry.initialize(context)
            transport.transport = TransportRegistry.getInstance().newFactory(EventDestination.DEFAULT).getTransport(
                "PLAY_BILLING_LIBRARY", b2_2::class.java, PayloadEncoding.of("proto"), EventTransformer(19))
        } catch (e: Throwable) {
            transport.disabled = true
        }
        secondary = transport
    }

    /**
     * Wraps the value in Compose state with structural equality, so writing an equal value is not
     * treated as a change; getTrackedValue reads it back.
     */
    constructor(host: ValueHost, value: TrackedValue) : this(host, 5,
        mutableStateOf(value, structuralEqualityPolicy()))

    /**
     * primary keeps its initial string unless the system reports at least one camera; then it
     * holds the first camera id. A missing CameraManager or a CameraAccessException leaves primary
     * unchanged.
     */
    constructor(wrapper: ContextWrapper) : this("", 21, null) {
        val systemService = wrapper.getSystemService(Context.CAMERA_SERVICE) as CameraManager?
        secondary = systemService
        if (systemService != null) {
            try {
                if (systemService.cameraIdList.size > 0) {
                    primary = systemService.cameraIdList[0]
                }
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only the layout and the first text field are kept; the second field is not stored, and
     * getRoot returns the layout for kind 23.
     */
    constructor(
        layout: LinearLayout,
        text: TextInputEditText,
        text1: TextInputEditText,
    ) : this(layout, 23, text)

    /**
     * The InputMethodManager is looked up only on first use, through the view's context.
     * LazyThreadSafetyMode.NONE does no locking, so the first read should not race across threads.
     */
    constructor(view: View) : this(view, 0, null) {
        secondary = lazy(LazyThreadSafetyMode.NONE) {
            (primary as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }

    /**
     * primary stays null until getDataFile fills it with the installation file.
     */
    constructor(app: AppInstance) : this(null, 19, app)

    /**
     * The Rect is scratch space, overwritten by every onApplyWindowInsets call.
     */
    constructor(layout: PagingLayout) : this(Rect(), 3, layout)

    /**
     * The float array is the scratch matrix for transformMatrixToWindow; the int array receives
     * the root view's window location.
     */
    constructor(fs: FloatArray) : this(fs, 6, IntArray(2))

    /**
     * Does nothing if the activity is already finishing, so no loader is hidden and no toast is
     * shown on a closing screen.
     */
    override fun onLoadError(exception: Exception) {
        val activity = primary as CallAlertActivity
        if (!activity.isFinishing) {
            activity.hideLoading()
            Toast.makeText(activity, exception.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Replaces primary while holding the lock object that kind 18 puts in secondary; readers must
     * lock the same object to see the new value safely.
     */
    fun storeValue(value: GuardedValue) {
        synchronized(secondary!!) {
            primary = value
        }
    }

    /**
     * Each log method builds a fresh message from the client info in primary, attaches one event,
     * and hands the message to the transport in secondary. Any throwable, including a failed cast,
     * is caught and logged, so logging never breaks the caller. A null event is ignored.
     */
    fun logSuccess(event: M1_2?) {
        if (event == null) {
            return
        }
        try {
            val builder = b2_2.t()
            builder.e(primary as U1_2)
            builder.d()
            b2_2.o(builder.I as b2_2, event)
            (secondary as BillingTransport).log(builder.b() as b2_2)
        } catch (e: Throwable) {
            n0_2.g("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Same flow as logSuccess; the parameter is non-null, so there is no null check.
     */
    fun logStartup(event: Q1_2) {
        try {
            val builder = b2_2.t()
            builder.e(primary as U1_2)
            builder.d()
            b2_2.p(builder.I as b2_2, event)
            val log = builder.b() as b2_2
            (secondary as BillingTransport).log(log)
        } catch (e: Throwable) {
            n0_2.g("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Same flow as the other log methods; the transport cast sits inside the try, so a wrong slot
     * type is logged rather than thrown.
     */
    fun logDiagnostics(event: e2_2) {
        try {
            val transport = secondary as BillingTransport
            val builder = b2_2.t()
            builder.e(primary as U1_2)
            builder.d()
            b2_2.r(builder.I as b2_2, event)
            transport.log(builder.b() as b2_2)
        } catch (e: Throwable) {
            n0_2.g("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Same flow as logSuccess for a feature event; null is ignored.
     */
    fun logFeatureEvent(event: f2_2?) {
        if (event == null) {
            return
        }
        try {
            val builder = b2_2.t()
            builder.e(primary as U1_2)
            builder.d()
            b2_2.s(builder.I as b2_2, event)
            (secondary as BillingTransport).log(builder.b() as b2_2)
        } catch (e: Throwable) {
            n0_2.g("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * For kind 9, builds a ManagerImpl from three parts: a delegate from the provider in primary,
     * the main-thread handler, and the status registry from the module in secondary. The handler
     * is checked non-null first, so a null handler fails here rather than inside ManagerImpl.
     * Every other kind falls back to createComponent.
     */
    override fun provide(): Any {
        when (kind) {
            9 -> {
                val delegate = (primary as ValueProvider).provide() as ManagerDelegate
                val handler: Handler = MainThread.handler
                Checks.checkNotNull(handler)
                val registry: StatusRegistry = (secondary as ComponentModule).statusRegistry()
                return ManagerImpl(delegate, handler, registry)
            }
            else -> return createComponent()
        }
    }

    /**
     * TRANSFORMED tells the image loader to cache the bitmap after its transformations, not the
     * source data.
     */
    override fun getEncodeStrategy(options: EncodeOptions): EncodeStrategy {
        return EncodeStrategy.TRANSFORMED
    }

    /**
     * If the list is empty, the reload task for the category in secondary is queued under the key
     * load_list; otherwise the styles are handed to the activity. Nothing happens once the
     * activity is finishing.
     */
    override fun onLoaded(result: Any?) {
        val list = result as List<*>
        val activity = primary as CallAlertActivity
        if (!activity.isFinishing) {
            activity.hideLoading()
            if (list.isEmpty()) {
                activity.runTaskOnce("load_list", ReloadAction(activity, secondary as AlertStyleCat))
                return
            }
            CallAlertActivity.onStylesLoaded(activity, list as List<AlertStyle>)
        }
    }

    /**
     * The array is reset before composing, so leftover values in the caller's array do not leak
     * into the result.
     */
    override fun calculateMatrixToWindow(view: View, matrix: FloatArray) {
        MatrixValues.reset(matrix)
        transformMatrixToWindow(view, matrix)
    }

    /**
     * The continuation runs on the main thread, so whatever it does with the client's result
     * happens there.
     */
    override fun requestInfo(): PendingTask<Any?> {
        val task = (primary as InfoTaskClient).requestInfo()
        val continuation = InfoContinuation(13, this)
        val impl = task as PendingTaskImpl<Any?>
        @Suppress("UNCHECKED_CAST")
        return impl.continueWithTask(TaskThreads.MAIN_THREAD, continuation as com.google.android.gms.tasks.Continuation<Any?, PendingTask<Any?>>)
    }

    /**
     * The cast to use depends on the role: kind 14 holds a RatioFrameLayout, kind 23 a
     * LinearLayout, and any other kind is expected to hold a TextView.
     */
    override fun getRoot(): View {
        return when (kind) {
            14 -> primary as RatioFrameLayout
            23 -> primary as LinearLayout
            else -> primary as TextView
        }
    }

    /**
     * Rewraps the drawable's bitmap with the pool in primary, so that the bitmap encoder in
     * secondary can write it to file. The cached drawable must be a BitmapDrawable, or the cast
     * fails.
     */
    override fun encode(data: CachedResource<Any>, file: File, options: EncodeOptions): Boolean {
        val resource = data as CachedResource
        val bitmapResource = BitmapHolder((resource.get() as BitmapDrawable).bitmap, primary as BitmapStore)
        return (secondary as BitmapFileEncoder).encode(bitmapResource, file, options)
    }

    /**
     * Creates a new WorkScheduler on every call, from the context held in primary and the config
     * read from the provider in secondary.
     */
    override fun get(): Any {
        val context = (primary as ContextHolder).value as Context
        val config = (secondary as ConfigProvider).get()
        return WorkScheduler(context, config as SchedulingConfig)
    }

    /**
     * A background of type 1 opens the crop screen with s as its path. Any other type first goes
     * through an interstitial, then ApplyBackgroundAction with s and the background. adManager
     * must be set by then, or the !! throws.
     */
    override fun onResult(s: String?) {
        val bg = primary as Bg
        val type = bg.type
        val activity = secondary as BackgroundListActivity
        if (type == 1) {
            val path = s as String
            val intent = Intent(activity, CropActivity::class.java)
            intent.putExtra("arg_path", path)
            activity.settingsLauncher.launch(intent)
            return
        }
        val gate: ActionGate = activity.adManager!!
        gate.showInterstitial(activity, ApplyBackgroundAction(activity, s, bg))
    }

    /**
     * Searches linearly by pointer id through the change list held in the TaggedHolder in
     * secondary. It returns the marked flag of the first match, or false when no change has that
     * id; an empty list exits on the first check.
     */
    fun isMarked(id: Long): Boolean {
        val list = (secondary as TaggedHolder).primary as ArrayList<*>
        val size = list.size
        var i = 0
        var match: Any? = null
        while (true) {
            if (i >= size) {
                match = null
                break
            }
            match = list[i]
            if (PointerIds.same((match as PointerChange).id, id)) {
                break
            }
            i++
        }
        val change = match as PointerChange?
        if (change != null) {
            return change.marked
        }
        return false
    }

    /**
     * The new entry is appended to the list in primary, and the same shared listener is attached
     * to each animator.
     */
    fun register(animator: ValueAnimator) {
        val entry = com.google.gson.internal.e_2(16)
        animator.addListener(secondary as TrackedAnimatorListener)
        @Suppress("UNCHECKED_CAST")
        (primary as ArrayList<Any?>).add(entry)
    }

    override fun onIdEvent(i: Int, id: String) {
    }

    /**
     * Looks up the entry for key, or creates it, and moves it to just after head, the
     * most-recently-used end. It then removes and returns the last value stored under the key, or
     * null if the key has none. On a hit the passed key is not stored and goes to offer instead.
     */
    fun obtain(key: PoolKey): Any? {
        @Suppress("UNCHECKED_CAST")
        val map = secondary as HashMap<Any?, Any?>
        var entry = map[key] as GroupedEntry?
        if (entry == null) {
            entry = GroupedEntry(key)
            map[key] = entry
        } else {
            key.offer()
        }
        // Unlink the entry and move it right after the head
        val prev = entry.prev
        prev.next = entry.next
        entry.next.prev = prev
        val head = primary as GroupedEntry
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry
        val values = entry.values
        // Values come off the end of the list, so for one key the value put most recently is
        // returned first.
        val size = values?.size ?: 0
        if (size > 0) {
            return entry.values!!.removeAt(size - 1)
        }
        return null
    }

    /**
     * The pager handles the insets first; if they are not consumed, every child receives the same
     * unreduced insets. The reported insets are the per-side minimum of the pager's insets and
     * what each child left. For example, a pager top inset of 24 with children leaving 0 and 24
     * reports a top inset of 0.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        val applied = InsetsDispatch.onApplyWindowInsets(view, insets)
        if (applied.isConsumed) {
            return applied
        }
        val left = applied.systemWindowInsetLeft
        val rect = primary as Rect
        rect.left = left
        rect.top = applied.systemWindowInsetTop
        rect.right = applied.systemWindowInsetRight
        rect.bottom = applied.systemWindowInsetBottom
        val group: ViewGroup = secondary as PagingLayout
        val childCount = group.childCount
        for (i in 0 until childCount) {
            val childInsets = InsetsDispatch.dispatchApplyWindowInsets(group.getChildAt(i), applied)
            rect.left = Math.min(childInsets.systemWindowInsetLeft, rect.left)
            rect.top = Math.min(childInsets.systemWindowInsetTop, rect.top)
            rect.right = Math.min(childInsets.systemWindowInsetRight, rect.right)
            rect.bottom = Math.min(childInsets.systemWindowInsetBottom, rect.bottom)
        }
        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom)
    }

    /**
     * Double-checked lazy initialization: once the file is set, the unsynchronized read returns it
     * directly, and the second check under the lock stops two threads from both building it. The
     * file name includes the app's persistence key, so each app instance gets its own file.
     */
    fun getDataFile(): File {
        if ((primary as File?) == null) {
            synchronized(this) {
                if ((primary as File?) == null) {
                    val app = secondary as AppInstance
                    app.checkNotDeleted()
                    val filesDir = app.applicationContext.filesDir
                    val name = "PersistedInstallation." + (secondary as AppInstance).getPersistenceKey() + ".json"
                    primary = File(filesDir, name)
                }
            }
        }
        return primary as File
    }

    /**
     * Starts an ActionRequest from the context in primary, the string in secondary and s, and
     * reports SUCCESS without waiting for the request.
     */
    override fun runJob(s: String?): JobResult {
        val config: RequestConfig = RequestManager.DEFAULT_CONFIG
        val manager: RequestManager = ServiceRegistry.instance.requestManager
        ActionRequest(primary as Context, secondary as String, s, null).start()
        return JobResult.SUCCESS
    }

    /**
     * Plays the shake animation on the switch in primary, loaded with the activity in secondary as
     * context.
     */
    fun onClick(view: View) {
        val animation: Animation = AnimationUtils.loadAnimation(secondary as CallRecordActivity, R.anim.shake)
        (primary as SwitchCompat).startAnimation(animation)
    }

    /**
     * Reading value triggers the lazy lookup set up by the View constructor the first time.
     */
    fun getInputMethodManager(): InputMethodManager = (secondary as Lazy<*>).value as InputMethodManager

    fun getTrackedValue(): TrackedValue = (secondary as MutableValue<*>).value as TrackedValue

    /**
     * Writes the JSON to a temporary file in the same files directory, then renames it onto the
     * data file, so readers see either the old or the new complete file. A failed rename throws an
     * IOException that, like JSON errors, is caught and dropped, leaving the old file in place.
     */
    fun writeEntry(entry: InstallationEntry) {
        try {
            val json = JSONObject()
            json.put("Fid", entry.fid)
            // The status is stored as its ordinal; readEntry maps it back through StatusCodes.
            json.put("Status", StatusCodes.ordinalOf(entry.status))
            json.put("AuthToken", entry.authToken)
            json.put("RefreshToken", entry.refreshToken)
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs)
            json.put("ExpiresInSecs", entry.expiresInSecs)
            json.put("FisError", entry.fisError)
            val app = secondary as AppInstance
            app.checkNotDeleted()
            val file = File.createTempFile("PersistedInstallation", "tmp", app.applicationContext.filesDir)
            val stream = FileOutputStream(file)
            stream.write(json.toString().toByteArray(charset("UTF-8")))
            stream.close()
            if (!file.renameTo(getDataFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }

    /**
     * postValue lets this be called from any thread. SUCCESS completes the future with the state,
     * FAILURE completes it exceptionally with the state's throwable, and any other state only
     * updates the LiveData.
     */
    fun markState(state: androidx.work.Operation.State) {
        (primary as androidx.lifecycle.MutableLiveData<Any?>).postValue(state)
        val succeeded = state is SucceededState
        val future = secondary as SettableResult<Any?>
        if (succeeded) {
            future.set(state as SucceededState)
            return
        }
        if (state is FailedState) {
            future.setException(state.throwable)
        }
    }

    /**
     * A new key gets an entry linked just before head, the least-recently-used end that removeLast
     * scans first. Values are appended, so obtain hands them back last-in first-out.
     */
    fun put(key: PoolKey, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val map = secondary as HashMap<Any?, Any?>
        var entry = map[key] as GroupedEntry?
        if (entry == null) {
            entry = GroupedEntry(key)
            entry.prev = entry
            // Link the new entry just before the head
            val head = primary as GroupedEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            map[key] = entry
        } else {
            key.offer()
        }
        // The list is created only when the first value arrives for an entry.
        if (entry.values == null) {
            entry.values = ArrayList()
        }
        entry.values!!.add(value)
    }

    /**
     * For kind 20, lists the keys from most to least recently used, each with its value count. For
     * example, key a with 2 values and key b with none print as GroupedLinkedMap( {a:2}, {b:0} ).
     */
    override fun toString(): String {
        when (kind) {
            20 -> {
                val builder = StringBuilder("GroupedLinkedMap( ")
                val head = primary as GroupedEntry
                var current = head.next
                var hasEntries = false
                while (current != head) {
                    builder.append('{')
                    builder.append(current.key)
                    builder.append(':')
                    val values = current.values
                    builder.append(values?.size ?: 0)
                    builder.append("}, ")
                    current = current.next
                    hasEntries = true
                }
                // Drops the trailing comma and space; an empty pool prints the opening and closing
                // parts with nothing between them.
                if (hasEntries) {
                    builder.delete(builder.length - 2, builder.length)
                }
                return builder.append(" )").toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * A missing or unparsable file reads as an empty JSON object, so every field falls back to its
     * default.
     */
    fun readEntry(): InstallationEntry {
        val stream = ByteArrayOutputStream()
        // Reads in 16384-byte chunks until read returns a negative count, which marks end of file.
        val buffer = ByteArray(16384)
        val json: JSONObject = try {
            FileInputStream(getDataFile()).use { input ->
                while (true) {
                    val read = input.read(buffer, 0, 16384)
                    if (read < 0) {
                        break
                    }
                    stream.write(buffer, 0, read)
                }
                JSONObject(stream.toString())
            }
        } catch (e: IOException) {
            JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }
        val fid = json.optString("Fid", null)
        val statusIndex = json.optInt("Status", 0)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = json.optLong("ExpiresInSecs", 0L)
        val fisError = json.optString("FisError", null)
        // Maps the stored index back to a status code, the reverse of StatusCodes.ordinalOf in
        // writeEntry; a code of 0 is rejected as a null status.
        val status = StatusCodes.range(5)[statusIndex]
        if (status == 0) {
            throw NullPointerException("Null registrationStatus")
        }
        val missing = if (status == 0) {
            " registrationStatus"
        } else {
            ""
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return InstallationEntry(fid, status, authToken, refreshToken, expiresInSecs, tokenCreationEpochInSecs, fisError)
    }

    /**
     * Walks from the least-recently-used end. It returns the last value of the first entry that
     * still has one, and on the way it unlinks each empty entry, removes it from the map and
     * offers its key. It returns null on reaching head, for example on an empty pool.
     */
    fun removeLast(): Any? {
        val head = primary as GroupedEntry
        var last = head.prev
        while (true) {
            if (last == head) {
                return null
            }
            var removed: Any? = null
            val values = last.values
            val size = values?.size ?: 0
            if (size > 0) {
                removed = last.values!!.removeAt(size - 1)
            }
            if (removed != null) {
                return removed
            }
            // Drop the now empty entry
            val prev = last.prev
            prev.next = last.next
            last.next.prev = prev
            @Suppress("UNCHECKED_CAST")
            val map = secondary as HashMap<Any?, Any?>
            val key = last.key
            map.remove(key)
            key.offer()
            // The unlinked entry's prev still points at its old neighbour, so the walk continues
            // toward head.
            last = last.prev
        }
    }

    /**
     * Recurses to the topmost View ancestor first, so offsets compose from the root down to this
     * view. Each level applies its negated scroll and its position in its parent; the root uses
     * getLocationInWindow instead of left and top. For example, a child at left 10 inside a root
     * at window x 50, with no scroll, maps local x 0 to 60.
     */
    fun transformMatrixToWindow(view: View, matrix: FloatArray) {
        val parent: ViewParent? = view.parent
        val isView = parent is View
        // The shared scratch array is written only after the recursive call returns, so a single
        // array serves every level.
        val tmp = primary as FloatArray
        if (isView) {
            transformMatrixToWindow(parent as View, matrix)
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            MatrixValues.reset(tmp)
            MatrixValues.translate(tmp, scrollX, scrollY)
            MatrixOps.preTransform(matrix, tmp)
            val left = view.left.toFloat()
            val top = view.top.toFloat()
            MatrixValues.reset(tmp)
            MatrixValues.translate(tmp, left, top)
            MatrixOps.preTransform(matrix, tmp)
        } else {
            val location = secondary as IntArray
            view.getLocationInWindow(location)
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            MatrixValues.reset(tmp)
            MatrixValues.translate(tmp, scrollX, scrollY)
            MatrixOps.preTransform(matrix, tmp)
            val x = location[0].toFloat()
            val y = location[1].toFloat()
            MatrixValues.reset(tmp)
            MatrixValues.translate(tmp, x, y)
            MatrixOps.preTransform(matrix, tmp)
        }
        // A non-identity view matrix, such as from rotation or scale, is applied last for this
        // level, after its offsets.
        val viewMatrix: Matrix = view.matrix
        if (!viewMatrix.isIdentity) {
            AndroidMatrices.setFrom(viewMatrix, tmp)
            MatrixOps.preTransform(matrix, tmp)
        }
    }

    /**
     * Copies both maps under their own locks, so iteration cannot race with additions or removals.
     * With all false, only entries whose value is true are failed. Pending results are forced to
     * fail unless already ready; task completions get an ApiException carrying the status, and
     * trySetException leaves already completed tasks unchanged.
     */
    fun failPendingCalls(all: Boolean, status: Status) {
        val pending = synchronized(primary as Map<*, *>) {
            HashMap<Any?, Any?>(primary as Map<*, *>)
        }
        val completions = synchronized(secondary as Map<*, *>) {
            HashMap<Any?, Any?>(secondary as Map<*, *>)
        }
        for (entry in pending.entries) {
            if (all || entry.value as Boolean) {
                (entry.key as BasePendingResult<*>).forceFailureUnlessReady(status)
            }
        }
        for (entry in completions.entries) {
            if (!all && !(entry.value as Boolean)) {
                continue
            }
            (entry.key as TaskCompletion<*>).trySetException(ApiException(status))
        }
    }

    /**
     * Same flow as logSuccess for a failure event; null is ignored.
     */
    fun logFailure(event: K1_2?) {
        if (event == null) {
            return
        }
        try {
            val builder = b2_2.t()
            builder.e(primary as U1_2)
            builder.d()
            b2_2.n(builder.I as b2_2, event)
            (secondary as BillingTransport).log(builder.b() as b2_2)
        } catch (e: Throwable) {
            n0_2.g("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Builds a TaggedComponent of kind 9 from the application in primary and the service component
     * from the provider in secondary. provide returns this for every kind except 9.
     */
    fun createComponent(): TaggedComponent {
        val application = (primary as AppHolder).value as Application
        val service = (secondary as ValueProvider).provide() as ServiceComponent
        return TaggedComponent(application, 9, service)
    }
}
