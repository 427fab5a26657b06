package app.dialer.export

import org.priroto.phone.activities.SimpleActivity as BaseActivity
import android.app.ActivityOptions
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Trace
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import browser.LocaleHelper
import android.app.ActivityOptions as OptionsFactory
import android.os.IBinder as SessionBinder
import browser.ShareIdentityHelper
import cache.CacheEntry
import cache.DiskCache
import app.call.ActionRunner as DialogCallback
import com.google.android.gms.common.internal.Preconditions as Validation
import app.click.handlers.ActionClickListener as ClickHandler
import com.google.android.gms.internal.ads.Ds
import com.google.android.gms.internal.ads.Du
import com.google.android.gms.internal.ads.Fu
import com.google.android.gms.internal.ads.Is
import com.google.android.gms.internal.ads.P9_2
import com.google.android.gms.internal.ads.V_2
import com.google.android.gms.internal.ads.Vu
import com.google.android.gms.internal.ads.Y1_2
import com.google.android.gms.internal.ads.Zt
import com.google.android.gms.internal.ads.a2_2
import com.google.android.gms.internal.ads.b4_2
import com.google.android.gms.internal.ads.dG
import com.google.android.gms.internal.ads.eG
import com.google.android.gms.internal.ads.g0_2
import com.google.android.gms.internal.ads.hB
import com.google.android.gms.internal.ads.iG
import com.google.android.gms.internal.ads.lG
import com.google.android.gms.internal.ads.m0_2
import com.google.android.gms.internal.ads.oG
import com.google.android.gms.internal.ads.tm
import com.google.android.gms.internal.ads.u3
import com.google.android.gms.internal.ads.vj
import com.google.android.gms.internal.ads.yu
import com.google.android.gms.internal.ads.zzaqd
import com.google.android.gms.internal.measurement.U1_2
import app.dialer.export.ExportDialogBinding as DialogExportBlockedNumbersBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.internal.e_2
import com.rendanex.myphotodialer.dialcolor.R
import common.TabSession
import common.getAlertDialogBuilder
import common.setupDialogStuff
import extensions.config
import extensions.getCurrentFormattedDateTime
import extensions.internalStoragePath
import app.function.types.Callback
import handlers.DialogBuilder
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Arrays
import java.util.concurrent.ExecutorService
import org.priroto.commons.views.MyTextInputLayout
import org.priroto.commons.views.MyTextView
import paths.humanizePath
import com.bumptech.glide.util.GlideSuppliers.GlideSupplier as ValueProvider
import tabs.TabLaunch
import com.google.android.gms.tasks.Task as BaseTask
import com.google.android.gms.tasks.Task as TaskImpl
import com.google.android.gms.tasks.TaskCompletionSource as TaskSource
import android.os.Trace as TraceHelper
import com.google.android.gms.internal.ads.u3 as LazyValue
import views.beGone

class ExportBlockedNumbersDialog : ValueProvider<Any?>, V_2, lG {
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    @JvmField
    var flag: Boolean = false

    constructor(source: zzaqd?) {
        flag = false
        primary = null
        secondary = null
        tertiary = source
    }

    constructor(value: Any?, listener: u3?) {
        flag = false
        primary = value
        secondary = listener
        tertiary = null
    }

    constructor(store: PreferenceStore, key: String) {
        tertiary = store
        Validation.checkNotEmpty(key)
        primary = key
    }

    constructor(output: V_2, factory: Y1_2) {
        primary = output
        secondary = factory
        tertiary = SparseArray<Any>()
    }

    /**
     * Throws NullPointerException naming the first missing view if the layout lacks any required
     * ID. missingId is updated before each lookup so the message names the view that failed.
     */
    constructor(activity: BaseActivity, path: String, hideParentFolder: Boolean, callback: Callback) {
        secondary = activity
        flag = hideParentFolder
        // An empty path falls back to internal storage.
        primary = if (path.isEmpty()) activity.internalStoragePath else path
        tertiary = activity.config
        val view: View = activity.layoutInflater.inflate(R.layout.dialog_export_blocked_numbers, null, false)
        var missingId = R.id.export_blocked_numbers_filename
        val filenameInput = U1_2.i(R.id.export_blocked_numbers_filename, view) as TextInputEditText?
        if (filenameInput != null) {
            missingId = R.id.export_blocked_numbers_folder
            val folderView = U1_2.i(R.id.export_blocked_numbers_folder, view) as MyTextView?
            if (folderView != null) {
                missingId = R.id.export_blocked_numbers_folder_label
                val folderLabel = U1_2.i(R.id.export_blocked_numbers_folder_label, view) as MyTextView?
                if (folderLabel != null) {
                    missingId = R.id.export_blocked_numbers_hint
                    if (U1_2.i(R.id.export_blocked_numbers_hint, view) as MyTextInputLayout? != null) {
                        missingId = R.id.export_blocked_numbers_holder
                        if (U1_2.i(R.id.export_blocked_numbers_holder, view) as LinearLayout? != null) {
                            val root = view as ScrollView
                            val binding = DialogExportBlockedNumbersBinding(root, filenameInput, folderView, folderLabel)
                            folderView.text = activity.humanizePath(primary as String)
                            filenameInput.setText(activity.getString(R.string.blocked_numbers) + "_" + activity.getCurrentFormattedDateTime())
                            // When the parent folder is hidden, the label and folder stay gone and
                            // no click handler is attached, so the folder cannot be changed.
                            if (hideParentFolder) {
                                folderLabel.beGone()
                                folderView.beGone()
                            } else {
                                folderView.setOnClickListener(ClickHandler(this, 4, binding))
                            }
                            val builder = activity.getAlertDialogBuilder()
                                    .setPositiveButton(R.string.ok, null)
                                    .setNegativeButton(R.string.cancel, null)
                            activity.setupDialogStuff(root, builder, R.string.export_blocked_numbers, callback = DialogCallback(binding, this, callback, 4))
                            return
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    constructor(kind: Int, enabled: Boolean) {
        when (kind) {
            13 -> {
                primary = Intent("android.intent.action.VIEW")
                secondary = e_2(24)
                flag = true
            }
            else -> {
                primary = Any()
                secondary = ArrayList<Any>()
                tertiary = ArrayList<Any>()
                flag = true
            }
        }
    }

    constructor(session: TabSession?) {
        val intent = Intent("android.intent.action.VIEW")
        primary = intent
        secondary = e_2(24)
        flag = true
        if (session != null) {
            intent.setPackage((session.componentName as ComponentName).packageName)
            val binder = session.binder as SessionBinder
            val bundle = Bundle()
            bundle.putBinder("android.support.customtabs.extra.SESSION", binder)
            intent.putExtras(bundle)
        }
    }

    constructor(cache: DiskCache, entry: CacheEntry) {
        tertiary = cache
        primary = entry
        // Only a new entry that is not yet readable tracks which of the valueCount slots were
        // written; a readable entry leaves this null.
        secondary = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    constructor()

    @Throws(IOException::class)
    fun abort() {
        // Completes the edit as failed and hands this editor back to the cache.
        DiskCache.completeEdit(tertiary as DiskCache, this, false)
    }

    fun build(): TabLaunch {
        val intent = primary as Intent
        // A session extra is always present after this: a null binder is added when none was
        // supplied, which keeps the intent a custom tabs launch.
        val hasExtra = intent.hasExtra("android.support.customtabs.extra.SESSION")
        val bundle: Bundle? = null
        if (!hasExtra) {
            val sessionBundle = Bundle()
            sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null)
            intent.putExtras(sessionBundle)
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", flag)
        intent.putExtras(Bundle())
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
        val sdk = Build.VERSION.SDK_INT
        val locale = LocaleHelper.getDefaultLocale()
        // Adds an Accept-Language header only when a default locale exists, and never overwrites
        // one the caller already set.
        if (!TextUtils.isEmpty(locale)) {
            val headers: Bundle = if (intent.hasExtra("com.android.browser.headers")) {
                intent.getBundleExtra("com.android.browser.headers")!!
            } else {
                Bundle()
            }
            if (!headers.containsKey("Accept-Language")) {
                headers.putString("Accept-Language", locale)
                intent.putExtra("com.android.browser.headers", headers)
            }
        }
        // On API 34 and above, options are created if missing so identity sharing can be turned
        // off; on older levels the options stay null unless they were set.
        if (sdk >= 34) {
            if ((tertiary as ActivityOptions?) == null) {
                tertiary = OptionsFactory.makeBasic()
            }
            ShareIdentityHelper.setShareIdentityEnabled(tertiary as ActivityOptions, false)
        }
        val options = tertiary as ActivityOptions?
        val optionsBundle = if (options != null) options.toBundle() else bundle
        return TabLaunch(intent, optionsBundle)
    }

    override fun c(index: Int, group: P9_2, support: IntArray): Vu {
        val selector = secondary as iG
        val definition = dG(primary as oG, selector)
        val selected = (tertiary as IntArray)[index]
        val defaultList: Du = Fu.I
        Is.g(4, "initialCapacity")
        var items = arrayOfNulls<Any>(4)
        var position = 0
        var count = 0
        // The array starts with 4 slots and grows through yu.f whenever the next item would not
        // fit; count ends equal to group.a.
        while (position < group.a) {
            val item = eG(index, group, position, selector, support[position], flag, definition)
            val length = items.size
            val newCount = count + 1
            val capacity = yu.f(length, newCount)
            if (capacity > length) {
                items = Arrays.copyOf(items, capacity)
            }
            items[count] = item
            position++
            count = newCount
        }
        return Fu.m(count, items)
    }

    fun resolve(): Any? {
        return (secondary as LazyValue).value
    }

    /**
     * Only the editor currently owning the entry may get its file; any other caller gets
     * IllegalStateException. For an entry that is not yet readable, slot 0 is marked as written so
     * completing the edit knows a value was produced.
     */
    fun getFile(): File {
        return synchronized(tertiary as DiskCache) {
            val entry = primary as CacheEntry
            if (entry.currentEditor !== this) {
                throw IllegalStateException()
            }
            if (!entry.readable) {
                (secondary as BooleanArray)[0] = true
            }
            val file = entry.files[0]
            (tertiary as DiskCache).directory.mkdirs()
            file
        }
    }

    // Per slot: 1 = became observed, 2 = no longer observed, 0 = unchanged.
    fun takeChanges(): IntArray? {
        // Resets each slot to 0, 1 or 2 by comparing the current count with the stored observed
        // state, then saves the new state so the next call reports only later changes. Returns
        // null when nothing was marked since the last call. Runs under the instance lock so counts
        // and states are read and written together.
        synchronized(this) {
            if (flag) {
                val counts = primary as LongArray
                var i = 0
                for (count in counts) {
                    val next = i + 1
                    val observed = count > 0L
                    val states = secondary as BooleanArray
                    if (observed != states[i]) {
                        (tertiary as IntArray)[i] = if (observed) 1 else 2
                    } else {
                        (tertiary as IntArray)[i] = 0
                    }
                    states[i] = observed
                    i = next
                }
                // Cleared before returning, so a second call without a new mark returns null
                // instead of the same diff.
                flag = false
                // A copy is returned, so the caller cannot change the array that is reused on the
                // next call.
                return (tertiary as IntArray).clone()
            }
        }
        return null
    }

    override fun get(): Any? {
        // The flag is set for the duration of the build, so a nested call from inside it fails
        // fast instead of recursing.
        if (flag) {
            throw IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!")
        }
        TraceHelper.beginSection("Glide registry")
        flag = true
        try {
            return android.support.v4.media.l(
                    primary as com.bumptech.glide.Glide,
                    secondary as List<com.bumptech.glide.module.GlideModule>,
                    tertiary as com.bumptech.glide.module.AppGlideModule?
            )
        } finally {
            // Reset in finally, so a failed build does not leave later calls throwing the
            // recursion error.
            flag = false
            Trace.endSection()
        }
    }

    /**
     * The preference is read once and then cached; a null stored value is also cached, and later
     * reads return it without touching storage.
     */
    fun readString(): String? {
        if (!flag) {
            flag = true
            secondary = (tertiary as PreferenceStore).preferences().getString(primary as String, null)
        }
        return secondary as String?
    }

    /**
     * The write is applied asynchronously, while the cache is updated at once, so readString
     * returns the new value right away.
     */
    fun writeString(value: String?) {
        val editor = (tertiary as PreferenceStore).preferences().edit()
        editor.putString(primary as String, value)
        editor.apply()
        secondary = value
    }

    fun logError(code: Int, timeMs: Long, error: Exception?) {
        logEvent(code, timeMs, error, null, null)
    }

    fun log(code: Int, timeMs: Long) {
        logEvent(code, timeMs, null, null, null)
    }

    fun logEvent(code: Int, timeMs: Long, error: Exception?, message: String?, extra: String?): BaseTask<Any?> {
        // When disabled, no record is built and a task with a fixed result is chained instead.
        if (!flag) {
            return (tertiary as TaskImpl<Any?>).continueWith(secondary as ExecutorService, Ds(0.toByte(), 0))
        }
        val context = primary as Context
        val builder: hB = b4_2.w()
        val packageName = context.packageName
        builder.d()
        b4_2.x(builder.I as b4_2, packageName)
        builder.d()
        b4_2.B(builder.I as b4_2, timeMs)
        val currentVersion = version
        builder.d()
        b4_2.D(builder.I as b4_2, currentVersion)
        // The full stack trace and the exception class name are stored for errors.
        if (error != null) {
            val ignored = Zt.a
            val writer = StringWriter()
            error.printStackTrace(PrintWriter(writer))
            val stackTrace = writer.toString()
            builder.d()
            b4_2.C(builder.I as b4_2, stackTrace)
            val name = error.javaClass.name
            builder.d()
            b4_2.A(builder.I as b4_2, name)
        }
        if (extra != null) {
            builder.d()
            b4_2.y(builder.I as b4_2, extra)
        }
        if (message != null) {
            builder.d()
            b4_2.z(builder.I as b4_2, message)
        }
        return (tertiary as TaskImpl<Any?>).continueWith(secondary as ExecutorService, DialogBuilder(builder, code, 16))
    }

    override fun q() {
        (primary as V_2).q()
        // Only when a non-type-3 output was requested are all wrapped outputs marked.
        if (flag) {
            var i = 0
            while (true) {
                val array = tertiary as SparseArray<*>
                if (i >= array.size()) {
                    return
                }
                (array.valueAt(i) as a2_2).i = true
                i++
            }
        }
    }

    override fun r(map: g0_2) {
        (primary as V_2).r(map)
    }

    @Suppress("UNCHECKED_CAST")
    override fun t(id: Int, type: Int): m0_2 {
        val output = primary as V_2
        // For any type other than 3, the flag is set and the call passes through. Type 3 outputs
        // are wrapped once per id and reused on later calls.
        if (type != 3) {
            flag = true
            return output.t(id, type)
        }
        val array = tertiary as SparseArray<a2_2>
        val existing = array.get(id)
        if (existing != null) {
            return existing
        }
        val created = a2_2(output.t(id, 3), secondary as Y1_2)
        array.put(id, created)
        return created
    }

    companion object {
        @JvmField
        @Volatile
        var version = 1

        @JvmStatic
        fun create(context: Context, service: ExecutorService, enabled: Boolean): ExportBlockedNumbersDialog {
            val source = TaskSource<Any?>()
            if (enabled) {
                service.execute(tm(context, source))
            } else {
                service.execute(vj(19, source))
            }
            val task = source.task
            val result = ExportBlockedNumbersDialog()
            result.primary = context
            result.secondary = service
            result.tertiary = task
            result.flag = enabled
            return result
        }
    }
}
