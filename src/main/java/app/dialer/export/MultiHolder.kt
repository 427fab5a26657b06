// The per-thread value kinds read compose-runtime's ThreadMap (internal there).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dialer.export

import app.function.types.Action
import org.priroto.phone.activities.SimpleActivity as AppContext
import androidx.appcompat.app.AlertDialog.Builder as AlertBuilder
import android.content.Context
import android.location.LocationManager
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleService
import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory
import binding.RootProvider as ViewBinding
import callbacks.DialogCallback
import app.callbacks.DialogClickListener as ClickHandler
import com.google.android.datatransport.runtime.time.Clock
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.encoders.EncodingException
import android.graphics.PorterDuff
import android.support.v4.media.s
import com.rendanex.myphotodialer.dialcolor.R
import app.config.BaseConfig as Config
import com.google.firebase.FirebaseApp as AppInstance
import com.google.firebase.encoders.ObjectEncoder
import javax.inject.Provider
import com.google.firebase.installations.FirebaseInstallationsApi as InstallationsApi
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.WeakHashMap
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measurer
import app.binding.VoidCallback as ViewTypeListener
import com.bumptech.glide.load.engine.Engine as LoadEngine
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure
import org.priroto.commons.views.BiometricIdTab
import org.priroto.commons.views.MyCompatRadioButton
import org.priroto.commons.views.MyTextView
import com.google.firebase.remoteconfig.internal.ConfigCacheClient as ConfigCache
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient as ConfigMetadata
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler as FetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient as RealtimeHttpClient
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics as Report
import com.bumptech.glide.request.ResourceCallback
import android.os.Looper
import androidx.compose.runtime.saveable.SaveableStateRegistry as SaveableRegistry
import androidx.compose.runtime.internal.ThreadMap
import androidx.compose.runtime.internal.emptyThreadMap
import support.DialogHelpers as Dialogs
import ui.FourViewBinding
import ui.PairBinding
import logging.Log2
import androidx.core.view.SoftwareKeyboardControllerCompat as ViewHelper
import androidx.constraintlayout.core.widgets.ConstraintWidget as Widget
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer as WidgetContainer

/**
 * Holds three untyped slots and an integer kind, and each constructor fixes the kind and fills the
 * slots in its own layout. Every method casts the slots to the types one particular constructor
 * stored, so a method must only be called on a holder built by the matching constructor; otherwise
 * a ClassCastException or NullPointerException results. The methods get, getRoot, clone, toString
 * and onResponse switch on kind, and all other methods assume a single layout.
 */
class MultiHolder : Dismissable, ViewBinding, Provider<Any?> {

    /**
     * First slot. Depending on kind it holds a key string, a root view, an AtomicReference to a
     * per-thread map, a reusable Measure, an encoder map or a LifecycleRegistry.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second slot. For the per-thread kinds it is the lock object that setValue synchronizes on;
     * for other kinds it holds a list, a Handler, a registry or a binding.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Third slot. For the per-thread kinds it is the main thread's value, read and written without
     * locking; for kind 7 it is the generation snapshot.
     */
    @JvmField
    var tertiary: Any? = null
    /**
     * Fixed at construction, and the only thing the kind-switching methods look at when choosing a
     * branch.
     */
    @JvmField
    val kind: Int

    /**
     * The flag is ignored, and all three slots stay null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * onResponse reads this layout. For kind 0 the value is the list of batches; for any other
     * kind it must be a Batch whose rowId is deleted or marked failed.
     */
    constructor(service: Logger2?, key: String?, value: Any?, kind: Int) {
        this.kind = kind
        this.primary = key
        this.secondary = value
        this.tertiary = service
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.primary = first
        this.secondary = second
        this.tertiary = third
    }

    /**
     * Other kinds not named below fall to the else branch and get per-thread storage. The primary
     * slot holds an immutable ThreadMap that is replaced as a whole, secondary is a fresh lock
     * object, and tertiary starts null as the main thread's slot.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                this.primary = WeakHashMap<Any?, Any?>()
                this.secondary = WeakHashMap<Any?, Any?>()
                this.tertiary = WeakHashMap<Any?, Any?>()
            }
            // The three lists start empty and the same length. insertSorted uses secondary for
            // keys, tertiary for values and primary for tie-breakers, and keeps their indices
            // aligned.
            21 -> {
                this.secondary = ArrayList<Any?>()
                this.primary = ArrayList<Any?>()
                this.tertiary = ArrayList<Any?>()
            }
            // The primary and tertiary slots get two separately constructed objects built from
            // identical arguments. The empty list in secondary is the one clone copies item by
            // item.
            12 -> {
                this.primary = com.google.android.gms.internal.measurement.b_2("", 0L, null)
                this.tertiary = com.google.android.gms.internal.measurement.b_2("", 0L, null)
                this.secondary = ArrayList<Any?>()
            }
            // Only the third slot is set, to an empty list with initial capacity 16. The primary
            // and secondary slots stay null.
            6 -> this.tertiary = ArrayList<Any?>(16)
            else -> {
                this.primary = AtomicReference(emptyThreadMap)
                this.secondary = Any()
            }
        }
    }

    /**
     * The same helper instance is stored in both tertiary and secondary. toString walks the chain
     * reached from secondary and prints primary as the prefix.
     */
    constructor(name: String?) {
        this.kind = 13
        val helper = com.google.android.gms.internal.play_billing.i_2()
        this.tertiary = helper
        this.secondary = helper
        this.primary = name
    }

    /**
     * The third slot gets a clone of the event and never the same instance, so later changes to
     * one do not reach the other. The list starts empty; clone fills the copy's list.
     */
    constructor(event: com.google.android.gms.internal.measurement.b_2) {
        this.kind = 12
        this.primary = event
        this.tertiary = event.clone()
        this.secondary = ArrayList<Any?>()
    }

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so this must be built on
     * a thread that has one. observe keeps its most recent runnable in the third slot.
     */
    constructor(service: LifecycleService) {
        this.kind = 11
        this.primary = androidx.lifecycle.LifecycleRegistry(service)
        this.secondary = Handler()
    }

    /**
     * Inflates the view-type dialog, checks the radio button that matches the stored preference,
     * and shows the dialog. OK is wired to ClickHandler(2, this), and Cancel has no listener.
     */
    constructor(activity: AppContext, listener: ViewTypeListener?) {
        this.kind = 29
        this.primary = listener
        val config: Config = Config(activity)
        this.tertiary = config
        val view = activity.layoutInflater.inflate(R.layout.dialog_change_view_type, null, false)
        // The ID is advanced just before each lookup. When a lookup comes back null, the exception
        // below names exactly that view.
        var missingId = R.id.change_view_type_dialog_holder
        if (com.google.android.gms.internal.measurement.U1_2.i(R.id.change_view_type_dialog_holder, view) as LinearLayout?
            != null
        ) {
            missingId = R.id.change_view_type_dialog_radio
            val group = com.google.android.gms.internal.measurement.U1_2.i(R.id.change_view_type_dialog_radio, view) as RadioGroup?
            if (group != null) {
                missingId = R.id.change_view_type_dialog_radio_grid
                val gridButton: View? =
                    com.google.android.gms.internal.measurement.U1_2.i(R.id.change_view_type_dialog_radio_grid, view) as MyCompatRadioButton?
                if (gridButton != null) {
                    missingId = R.id.change_view_type_dialog_radio_list
                    val listButton: View? =
                        com.google.android.gms.internal.measurement.U1_2.i(R.id.change_view_type_dialog_radio_list, view) as MyCompatRadioButton?
                    if (listButton != null) {
                        val root = view as ScrollView
                        // The stored "view_type" picks the checked button. 1 checks grid; an
                        // absent value defaults to 2 and checks list, and any other value such as
                        // 3 also checks list.
                        val binding = FourViewBinding(root, group, gridButton, listButton, 22)
                        // View type 1 is the grid layout
                        group.check(if (config.sharedPrefs.getInt("view_type", 2) == 1) gridButton.id else listButton.id)
                        this.secondary = binding
                        val builder: AlertBuilder = Dialogs.getAlertDialogBuilder(activity)
                            .setPositiveButton(R.string.ok, ClickHandler(2, this))
                            .setNegativeButton(R.string.cancel, null)
                        Dialogs.setupDialogStuff(activity, root, builder, 0, null, false, null, 60)
                        return
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; the dialog is not shown then.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Builds and shows a call confirmation dialog titled with the callee. It has only a Cancel
     * button and passes DialogCallback(7, this) to the setup helper.
     */
    constructor(activity: AppContext, callee: String, action: Action?) {
        this.kind = 28
        this.primary = activity
        this.secondary = action
        val view = activity.layoutInflater.inflate(R.layout.dialog_call_confirmation, null, false)
        // If the phone icon is absent, the constructor throws before the holder's third slot is
        // set.
        val phoneIcon = com.google.android.gms.internal.measurement.U1_2.i(R.id.call_confirm_phone, view) as ImageView?
        if (phoneIcon == null) {
            val resourceName = view.resources.getResourceName(R.id.call_confirm_phone)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val root = view as RelativeLayout
        this.tertiary = PairBinding(root, 20, phoneIcon)
        phoneIcon.setColorFilter(activity.s(), PorterDuff.Mode.SRC_IN)
        val builder: AlertBuilder = Dialogs.getAlertDialogBuilder(activity).setNegativeButton(R.string.cancel, null)
        val template = activity.getString(R.string.confirm_calling_person)
        // The callee string is formatted into the localized template, so the template must carry
        // one format specifier for it.
        val title = String.format(template, callee)
        Dialogs.setupDialogStuff(activity, root, builder, 0, title, false, DialogCallback(7, this), 20)
    }

    /**
     * The fourth argument is not stored. getRoot for kind 24 returns the first slot as a
     * ScrollView.
     */
    constructor(view: ScrollView?, input: TextInputEditText?, label: MyTextView?, secondLabel: MyTextView?) {
        this.kind = 24
        this.primary = view
        this.secondary = input
        this.tertiary = label
    }

    /**
     * The same LinkedHashSet instance is both kept in the first slot and passed to the client.
     * Insertion order is preserved and duplicate listeners are ignored.
     */
    constructor(
        app: AppInstance?,
        installations: InstallationsApi?,
        fetchHandler: FetchHandler?,
        cache: ConfigCache?,
        context: Context?,
        metadata: ConfigMetadata?,
        executor: ScheduledExecutorService?
    ) {
        this.kind = 27
        val listeners = LinkedHashSet<Any?>()
        this.primary = listeners
        this.secondary = RealtimeHttpClient(app, installations, fetchHandler, cache, context, listeners, metadata, executor)
        this.tertiary = executor
    }

    /**
     * The view must be non-null, or construction throws at the third slot. The input method
     * service is fetched only on first access, without synchronization, so access it from one
     * thread.
     */
    constructor(view: View?) {
        this.kind = 3
        this.primary = view
        this.secondary = lazy(LazyThreadSafetyMode.NONE) { view!!.context.getSystemService(Context.INPUT_METHOD_SERVICE) }
        this.tertiary = ViewHelper(view!!)
    }

    constructor(context: Context?, manager: LocationManager?) {
        this.kind = 20
        this.tertiary = newTwilightState()
        this.primary = context
        this.secondary = manager
    }

    /**
     * Kind 19 stores a reusable list for collectBarriers, one Measure shared by every
     * measureWidget call, and the container that setWidgetBounds lays out.
     */
    constructor(container: WidgetContainer?) {
        this.kind = 19
        this.secondary = ArrayList<Any?>()
        this.primary = Measure()
        this.tertiary = container
    }

    /**
     * removeListener uses this layout: the registry in secondary, the key in primary and the
     * provider in tertiary.
     */
    constructor(registry: SaveableRegistry?, key: String?, provider: (() -> Any?)?) {
        this.kind = 14
        this.secondary = registry
        this.primary = key
        this.tertiary = provider
    }

    /**
     * The generation is snapshotted now, and hasChanged later compares against it by identity.
     */
    constructor(source: StateSource, parent: MultiHolder?) {
        this.kind = 7
        this.primary = source
        this.secondary = parent
        this.tertiary = source.generation
    }

    constructor(job: Any?, callback: ResourceCallback?, engine: LoadEngine?) {
        this.kind = 18
        this.tertiary = job
        this.secondary = callback
        this.primary = engine
    }

    /**
     * The first slot maps classes to object encoders, the second holds value encoders, and the
     * third holds the fallback. Lookup uses the exact Report class; if none is registered,
     * EncodingException is thrown before anything is written to the stream.
     */
    @Throws(IOException::class)
    fun encode(report: Report?, stream: ByteArrayOutputStream?) {
        val defaultEncoder = ProtobufEncoderContext.DEFAULT_FALLBACK_ENCODER
        val valueEncoders = this.secondary as HashMap<*, *>?
        val objectEncoders = this.primary as HashMap<*, *>
        val fallbackEncoder = this.tertiary as ObjectEncoder<Any?>?
        val context = ProtobufEncoderContext(stream, objectEncoders, valueEncoders, fallbackEncoder)
        @Suppress("UNCHECKED_CAST")
        val encoder = objectEncoders[Report::class.java] as ObjectEncoder<Report?>?
        if (encoder == null) {
            val message = "No encoder for " + Report::class.java.toString()
            throw EncodingException(message)
        }
        encoder.encode(report!!, context)
    }

    /**
     * Only kind 12 can be cloned, and any other kind throws CloneNotSupportedException. The copy
     * is deep: the primary object and each list item are cloned. For example, a holder with two
     * items yields a copy whose two items are fresh clones in the same order.
     */
    @Throws(CloneNotSupportedException::class)
    fun clone(): Any {
        when (this.kind) {
            12 -> {
                val event = this.primary as com.google.android.gms.internal.measurement.b_2
                @Suppress("UNCHECKED_CAST")
                val events = this.secondary as ArrayList<com.google.android.gms.internal.measurement.b_2>
                // The copy's third slot becomes a clone of this holder's primary object, not of
                // its own third slot.
                val copy = MultiHolder(event.clone())
                for (item in events) {
                    @Suppress("UNCHECKED_CAST")
                    val copiedEvents = copy.secondary as ArrayList<Any?>
                    copiedEvents.add(item.clone())
                }
                return copy
            }
            else -> throw CloneNotSupportedException()
        }
    }

    // True when the source or any parent holder has moved past the generation captured at creation
    fun hasChanged(): Boolean {
        // Generations are compared with ===, so a new but equal object still counts as a change.
        // The check then recurses up the parent chain. For example, if holder A has parent B and
        // B's source advanced, A reports true even though A's own source did not change.
        if ((this.primary as StateSource).generation === this.tertiary) {
            val parent = this.secondary as MultiHolder?
            if (parent == null || !parent.hasChanged()) {
                return false
            }
        }
        return true
    }

    /**
     * Copies the widget's behaviours and current size into the shared Measure, calls the measurer,
     * writes the measured size, baseline flag and baseline distance back to the widget, and
     * returns whether the measurer asked for a solver pass.
     */
    fun measureWidget(strategy: Int, widget: Widget, measurer: Measurer): Boolean {
        val behaviors = widget.mListDimensionBehaviors
        val measure = this.primary as Measure
        measure.horizontalBehavior = behaviors[0]
        measure.verticalBehavior = behaviors[1]
        measure.horizontalDimension = widget.width
        measure.verticalDimension = widget.height
        // Cleared before measuring so a flag left from an earlier widget is never returned.
        measure.measuredNeedsSolverPass = false
        measure.measureStrategy = strategy
        val horizontalMatch = measure.horizontalBehavior == DimensionBehaviour.MATCH_CONSTRAINT
        val verticalMatch = measure.verticalBehavior == DimensionBehaviour.MATCH_CONSTRAINT
        val horizontalUsesRatio = horizontalMatch && widget.mDimensionRatio > 0.0f
        val verticalUsesRatio = verticalMatch && widget.mDimensionRatio > 0.0f
        val matchDefaults = widget.mResolvedMatchConstraintDefault
        // Ratio-constrained dimensions are measured as fixed first
        if (horizontalUsesRatio && matchDefaults[0] == 4) {
            measure.horizontalBehavior = DimensionBehaviour.FIXED
        }
        if (verticalUsesRatio && matchDefaults[1] == 4) {
            measure.verticalBehavior = DimensionBehaviour.FIXED
        }
        measurer.measure(widget, measure)
        widget.setWidth(measure.measuredWidth)
        widget.setHeight(measure.measuredHeight)
        widget.setHasBaseline(measure.measuredHasBaseline)
        widget.setBaselineDistance(measure.measuredBaseline)
        // Reset after every call, since the same Measure object is reused for the next widget.
        measure.measureStrategy = 0
        return measure.measuredNeedsSolverPass
    }

    /**
     * Kinds 2, 23, 24 and 25 name their root type. Every other kind casts the first slot to
     * BiometricIdTab and fails if it holds anything else.
     */
    override fun getRoot(): View {
        return when (this.kind) {
            2 -> this.primary as RelativeLayout
            23 -> this.primary as ConstraintLayout
            24 -> this.primary as ScrollView
            25 -> this.primary as ScrollView
            else -> this.primary as BiometricIdTab
        }
    }

    /**
     * Runs the previously posted runnable directly before queuing the new one, so earlier events
     * reach the registry first. The new runnable goes to the front of the Handler queue, ahead of
     * other pending messages. The event must be non-null.
     */
    fun observe(event: androidx.lifecycle.Lifecycle.Event?) {
        val previous = this.tertiary as LifecycleDispatchRunnable?
        if (previous != null) {
            previous.run()
        }
        val runnable = LifecycleDispatchRunnable(this.primary as androidx.lifecycle.LifecycleRegistry, event!!)
        this.tertiary = runnable
        val handler = this.secondary as Handler
        handler.postAtFrontOfQueue(runnable)
    }

    /**
     * Kind 4 calls all three providers again on every get and builds a new instance from their
     * results. Every other kind returns the calling thread's value.
     */
    override fun get(): Any? {
        return when (this.kind) {
            4 -> {
                val context = (this.primary as Provider<*>).get() as Context?
                val clock = (this.secondary as Provider<*>).get() as Clock?
                val factory = (this.tertiary as Provider<*>).get() as Clock?
                CreationContextFactory_Factory.newInstance(context, clock, factory)
            }
            else -> {
                // The main thread keeps its value in a dedicated slot; other threads use the shared map
                val threadId = Thread.currentThread().id
                // The main thread reads its dedicated slot with no lock. Other threads read
                // whichever map snapshot the AtomicReference holds right now.
                if (threadId == Looper.getMainLooper().thread.id) {
                    this.tertiary
                } else {
                    val reference = this.primary as AtomicReference<*>
                    val map = reference.get() as ThreadMap
                    map.get(threadId)
                }
            }
        }
    }

    /**
     * A main-thread write goes straight to the third slot. Other threads serialize on the lock
     * object: first try to update the current map in place, and only if that fails publish a new
     * map with the entry added. Readers therefore see either the old map or the complete new one.
     */
    fun setValue(value: Any?) {
        val threadId = Thread.currentThread().id
        if (threadId == Looper.getMainLooper().thread.id) {
            this.tertiary = value
            return
        }
        synchronized(this.secondary as Any) {
            @Suppress("UNCHECKED_CAST")
            val reference = this.primary as AtomicReference<Any?>
            val map = reference.get() as ThreadMap
            if (map.trySet(threadId, value)) {
                return
            }
            reference.set(map.newWith(threadId, value))
        }
    }

    /**
     * Kind 0 forwards everything to onBatchResponse with the flag true. Other kinds decide the
     * batch's fate: a 200 or 204 with no exception deletes it, and anything else marks it failed
     * for retry. The finally block clears the uploading flag and calls onUploadFinished on every
     * path, including the early return and thrown exceptions.
     */
    override fun onResponse(tag: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        when (this.kind) {
            0 -> {
                val batches = this.secondary as ArrayList<*>?
                (this.tertiary as Logger2).onBatchResponse(true, status, error, body, this.primary as String?, batches)
            }
            else -> {
                val service = this.tertiary as Logger2
                Log2.requireNonNull(service)
                try {
                    // A null body is treated as empty, so a failure with no body and no exception
                    // logs an empty prefix.
                    val bytes = body ?: ByteArray(0)
                    val rowId = (this.secondary as Batch).rowId
                    val appId = this.primary as String?
                    if ((status == 200 || status == 204) && error == null) {
                        val store = service.store
                        Logger2.checkInitialized(store)
                        store.deleteBatch(rowId)
                        service.log().verbose
                            .logPair(appId, "Successfully uploaded batch from upload queue. appId, status", status)
                        // The next batch is uploaded at once only if the flag is enabled, the
                        // network is connected and the store still has pending batches for this
                        // app ID. Otherwise the next upload is scheduled.
                        if (service.settings().isEnabled(null, Flags.CONTINUE_UPLOADS)) {
                            val monitor = service.networkMonitor
                            Logger2.checkInitialized(monitor)
                            if (monitor.isConnected()) {
                                val pendingStore = service.store
                                Logger2.checkInitialized(pendingStore)
                                if (pendingStore.hasPendingBatches(appId)) {
                                    service.uploadNext(appId)
                                    return
                                }
                            }
                        }
                        service.scheduleNextUpload()
                    } else {
                        val text = String(bytes, StandardCharsets.UTF_8)
                        // Only the first 32 characters are logged. For example, a 100-character
                        // error body logs characters 0 to 31, and a 10-character body logs all 10.
                        val prefix = text.substring(0, Math.min(32, text.length))
                        service.log().warning
                            .logTriple(
                                "Network upload failed. Will retry later. appId, status, error", appId, status,
                                if (error == null) prefix else error
                            )
                        val store = service.store
                        Logger2.checkInitialized(store)
                        store.markBatchFailed(rowId)
                        service.scheduleNextUpload()
                    }
                } finally {
                    service.uploading = false
                    service.onUploadFinished()
                }
            }
        }
    }

    fun setWidgetBounds(layout: WidgetContainer, optimizationLevel: Int, width: Int, height: Int) {
        val minWidth = layout.minWidth
        val minHeight = layout.minHeight
        // Minimums are zeroed before resizing so setWidth and setHeight are not clamped by the old
        // minimums. They are then restored, with negative values raised to 0: -5 becomes 0 and 120
        // stays 120.
        layout.minWidth = 0
        layout.minHeight = 0
        layout.setWidth(width)
        layout.setHeight(height)
        if (minWidth < 0) {
            layout.minWidth = 0
        } else {
            layout.minWidth = minWidth
        }
        if (minHeight < 0) {
            layout.minHeight = 0
        } else {
            layout.minHeight = minHeight
        }
        // The optimization level and the layout pass apply to the container stored at
        // construction, which need not be the one passed in.
        val container = this.tertiary as WidgetContainer
        container.optimizationLevel = optimizationLevel
        container.layout()
    }

    /**
     * Removes this provider from the list under its key. The list is stored back only if something
     * remains: with two providers one survives and is re-put, but removing the last provider
     * leaves the key absent.
     */
    fun removeListener() {
        val registry = this.secondary as SaveableRegistry
        val providers = registry.valueProviders
        val key = this.primary as String?
        val list = providers.remove(key)
        if (list != null) {
            list.remove(this.tertiary as (() -> Any?)?)
        }
        if (list != null && !list.isEmpty()) {
            registry.valueProviders.put(key, list)
        }
    }

    fun collectBarriers(container: WidgetContainer) {
        @Suppress("UNCHECKED_CAST")
        val widgets = this.secondary as ArrayList<Widget>
        // Cleared first so repeated calls rebuild the list instead of adding to it.
        widgets.clear()
        val count = container.mChildren.size
        for (index in 0 until count) {
            val widget = container.mChildren[index] as Widget
            val behaviors = widget.mListDimensionBehaviors
            // A child is kept if either axis is MATCH_CONSTRAINT; after the scan, the dependency
            // graph's measures are invalidated.
            if (behaviors[0] == DimensionBehaviour.MATCH_CONSTRAINT || behaviors[1] == DimensionBehaviour.MATCH_CONSTRAINT) {
                widgets.add(widget)
            }
        }
        container.mDependencyGraph.invalidateMeasures()
    }

    // Keeps entries ordered by value, then by tie breaker
    fun insertSorted(key: String?, value: Double, tieBreaker: Double) {
        // Linear scan for the first entry that sorts after the new one, so equal pairs go after
        // existing ones. For example, with values [1.0, 2.0] and tie-breakers [0.5, 0.1],
        // inserting (2.0, 0.0) lands at index 1 and inserting 3.0 appends at index 2. A NaN value
        // fails every comparison and is appended at the end.
        @Suppress("UNCHECKED_CAST")
        val keys = this.secondary as ArrayList<String?>
        @Suppress("UNCHECKED_CAST")
        val tieBreakers = this.primary as ArrayList<Double>
        @Suppress("UNCHECKED_CAST")
        val values = this.tertiary as ArrayList<Double>
        var index = 0
        while (index < keys.size) {
            val existingValue: Double = values[index]
            val existingTieBreaker: Double = tieBreakers[index]
            if (value < existingValue || existingValue == value && tieBreaker < existingTieBreaker) {
                break
            }
            index++
        }
        // All three lists are inserted at the same index, which keeps keys, values and
        // tie-breakers aligned.
        keys.add(index, key)
        values.add(index, value)
        tieBreakers.add(index, tieBreaker)
    }

    /**
     * Kind 13 prints the name, then each entry's value in braces separated by ", ". An empty chain
     * gives "name{}", and a null name prints as "null". Other kinds use the default string.
     */
    override fun toString(): String {
        when (this.kind) {
            13 -> {
                val builder = StringBuilder(32)
                builder.append(this.primary as String?)
                builder.append('{')
                var entry = (this.secondary as com.google.android.gms.internal.play_billing.i_2).b
                var separator = ""
                while (entry != null) {
                    val value = entry.a
                    builder.append(separator)
                    if (value != null && value.javaClass.isArray) {
                        // Strip the brackets added around the wrapping array
                        val text = Arrays.deepToString(arrayOf<Any?>(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    entry = entry.b
                    separator = ", "
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    companion object {
        @JvmField
        var sharedInstance: MultiHolder? = null

        /**
         * Builds a kind 23 holder: the root ConstraintLayout goes in primary, the content holder
         * in secondary and the title in tertiary. A missing view throws, naming the first one not
         * found.
         */
        @JvmStatic
        fun bindBottomSheet(view: View): MultiHolder {
            var missingId = R.id.bottom_sheet_content_holder
            val contentHolder = com.google.android.gms.internal.measurement.U1_2.i(R.id.bottom_sheet_content_holder, view) as LinearLayout?
            if (contentHolder != null) {
                missingId = R.id.bottom_sheet_title
                val title = com.google.android.gms.internal.measurement.U1_2.i(R.id.bottom_sheet_title, view) as AppCompatTextView?
                if (title != null) {
                    return MultiHolder(view as ConstraintLayout, contentHolder, title, 23)
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        /**
         * Builds a kind 25 holder: the root ScrollView is stored in both primary and tertiary, and
         * the radio group in secondary. getRoot returns the primary slot.
         */
        @JvmStatic
        fun inflateRadioGroup(inflater: LayoutInflater): MultiHolder {
            val view = inflater.inflate(R.layout.dialog_radio_group, null, false)
            val group = com.google.android.gms.internal.measurement.U1_2.i(R.id.dialog_radio_group, view) as RadioGroup?
            if (group == null) {
                val resourceName = view.resources.getResourceName(R.id.dialog_radio_group)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            val root = view as ScrollView
            return MultiHolder(root, group, root, 25)
        }
    }
}
