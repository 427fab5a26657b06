/*
 * Holds an integer kind and an untyped value, and implements many unrelated callback, factory and
 * provider interfaces so that one class can fill whichever role the kind selects. Most methods
 * cast value to the type their role expects, so calling a method meant for another kind fails with
 * a ClassCastException. The constructors pick the kind and build the starting value for roles such
 * as fling physics, spring animation, accessibility or parcel writing. Several methods share one
 * sorted LinkedList in value: insertSorted builds it lazily, mergeFrom feeds it and toString
 * prints it. Other methods forward task results to an activity, decrypt bytes in place or route
 * WebView messages into an ad session registry.
 */
package app.util

import app.ui.lambdas.KeypadPreviewBinding
import app.ui.lambdas.FlingDefaults
import app.animation.AnimationSource
import androidx.compose.animation.core.FloatAnimationSpec as FloatAnimation
import androidx.compose.animation.core.FloatSpringSpec as SpringAnimation
import javax.inject.Provider
import app.dialer.export.AnalyticsHost
import app.dialer.export.EventForwarder
import app.dialer.export.EventLogger
import app.dialer.export.LegacyImpl
import app.dialer.export.ModernImpl
import app.dialer.InstanceFactory
import app.dialer.InstanceHolder
import app.dialer.WrappedInstance
import app.task.TaskCall
import app.settings.UrlBuilder
import app.settings.UrlBuiltListener
import app.settings.UrlSource
import app.settings.ui.UrlResultHandler
import app.binding2.RecentsFragmentBinding
import app.resource.ListLoader as ActivityCallback
import app.ads.session.SessionRegistry
import app.defaults.MultiRunnable
import app.defaults.ViewTask
import app.core.TaggedAdapter as AppSetHolder
import clients.InfoStore as AppSetIdClient
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat as NodeInfo
import app.accessibility.NodeProviderBridge
import app.config.ConfigHolder
import app.di.ContextModule
import app.lists.RecyclerHost
import app.media.MediaHost
import android.os.Parcelable as ParcelRequest
import app.select.ItemListener
import app.service.ServiceClient
import app.service.ServiceProxy
import com.google.android.gms.tasks.Task as ResultTask
import com.google.android.gms.tasks.Continuation as TaskContinuation
import com.google.android.gms.tasks.TaskCompletionSource as TaskSource
import androidx.compose.ui.unit.Density as ScreenMetrics
import app.units.UnitTypes
import app.units.UnitValues
import app.views.ViewSource
import app.web.SortedEntry
import app.web.WebPayload
import app.webkit.PortHolder
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil as BoundaryCasts
import net.lingala.zip4j.crypto.Decrypter as ByteDecrypter
import net.lingala.zip4j.crypto.engine.ZipCryptoEngine as KeyStream
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.Toast
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.internal.ads.V4_2
import com.google.android.gms.internal.ads.Yr
import com.google.android.gms.internal.ads.gB
import com.google.android.gms.internal.measurement.v1_2
import com.rendanex.model.AlertStyleCat
import com.rendanex.ui.alert.CallAlertActivity
import java.lang.reflect.InvocationHandler
import java.util.ArrayList
import java.util.LinkedList
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger
import net.lingala.zip4j.exception.ZipException
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.priroto.commons.views.MyRecyclerView
import org.json.JSONException
import org.json.JSONObject

// Multi-purpose holder: kind selects the role an instance plays, value holds its state for that role.
class TaggedWrapper(@JvmField val kind: Int, @JvmField var value: Any?) :
    WebMessageListenerBoundaryInterface,
    AnimationSource,
    Provider<Any>,
    TaskCall,
    ByteDecrypter,
    TaskContinuation<Any?, Any?>,
    InstanceFactory,
    UrlBuiltListener,
    ViewSource,
    RecyclerHost,
    ItemListener,
    com.google.android.gms.tasks.OnSuccessListener<Any?>,
    com.google.android.gms.tasks.OnFailureListener {

    /**
     * The flag is ignored, so the instance starts with a null value.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Kind 6 keeps the config's source, which must be a UrlSource or the cast throws.
     */
    constructor(config: ConfigHolder) : this(6, config.source as UrlSource)

    /**
     * Kind 1 builds a fling helper whose physical coefficient scales linearly with screen density.
     */
    constructor(metrics: ScreenMetrics) : this(1, null) {
        val friction = FlingDefaults.friction
        val r = KeypadPreviewBinding(0)
        r.friction = friction
        val density = metrics.density
        // With density 2.0 the coefficient is 2.0 * 386.0878 * 160 * 0.84, about 103,780.
        r.physicalCoefficient = density * 386.0878f * 160.0f * 0.84f
        value = r
    }

    /**
     * Kind 3 keeps only the binding's recents list, not the binding itself.
     */
    constructor(binding: RecentsFragmentBinding) : this(3, binding.recentsList)

    constructor(kind: Int) : this(kind, null) {
        // Kinds 9, 12, 22 and 28 get their own values, and any other kind gets a
        // NodeProviderBridge that wraps this instance.
        value = when (kind) {
            // Kind 9 starts empty because insertSorted creates its list on first use.
            9 -> null
            12 -> AtomicInteger(0)
            // The implementation is picked once, at construction, from the running SDK level, with
            // 28 and above taking ModernImpl.
            22 -> if (Build.VERSION.SDK_INT >= 28) {
                ModernImpl(13)
            } else {
                LegacyImpl(14)
            }
            28 -> SparseArray<Any>(10)
            else -> NodeProviderBridge(this)
        }
    }

    /**
     * Kind 2 wraps a spring spec built from the damping ratio and stiffness, with a visibility
     * threshold of 0.01.
     */
    constructor(first: Float, second: Float) : this(2, SpringAnimation(first, second, 0.01f))

    /**
     * The value must be a ContextModule whose context is a Context, and the package name is
     * returned. A null name throws a NullPointerException instead of being returned.
     */
    override fun get(): Any {
        val packageName = ((value as ContextModule).context as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return packageName
    }

    /**
     * The index is ignored, so every call returns the same spring spec.
     */
    override fun get(index: Int): FloatAnimation = value as SpringAnimation

    /**
     * A finishing activity is left untouched, so no loading state change or toast reaches a
     * closing screen.
     */
    override fun onFailure(exception: Exception) {
        val activity = value as CallAlertActivity
        if (!activity.isFinishing) {
            activity.hideLoading()
            Toast.makeText(activity, exception.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each call unwraps the holder nested inside value's holder and returns a new WrappedInstance
     * around it.
     */
    override fun create(): Any {
        val original = (value as InstanceHolder).inner as InstanceHolder
        return WrappedInstance(original)
    }

    /**
     * Builds a parcel holding the service's interface token, then a presence flag of 1 followed by
     * the request parcelable, or just 0 when value is null.
     */
    override fun accept(p1: Any?, p2: Any?) {
        val client = p1 as ServiceClient
        val taskSource = p2 as TaskSource<Any?>

        val proxy = client.service() as ServiceProxy
        val obtain = Parcel.obtain()
        obtain.writeInterfaceToken(proxy.descriptor)
        val holder = value as ParcelRequest?
        if (holder == null) {
            obtain.writeInt(0)
        } else {
            obtain.writeInt(1)
            holder.writeToParcel(obtain, 0)
        }
        try {
            // Transaction code 1 is sent with flag 1 and no reply parcel. The finally block
            // recycles the parcel even when transact throws, and in that case the task source is
            // never completed.
            proxy.binder.transact(1, obtain, null, 1)
        } finally {
            obtain.recycle()
        }
        taskSource.setResult(null)
    }

    /**
     * Always null, so callers must not rely on this to find a list.
     */
    override fun peekRecyclerView(): MyRecyclerView? = null

    /**
     * The result must be a list. An empty list schedules a one-time "cat_list" load, and a
     * non-empty list is passed to the activity as categories.
     */
    override fun onSuccess(appEntries: Any?) {
        val apps = appEntries as List<*>
        val instance = value as CallAlertActivity
        if (!instance.isFinishing) {
            instance.hideLoading()
            if (apps.isEmpty()) {
                instance.runTaskOnce("cat_list", ActivityCallback(instance, 0))
            } else {
                CallAlertActivity.onCategoriesLoaded(instance, apps as List<AlertStyleCat>)
            }
        }
    }

    @Throws(ZipException::class)
    override fun decryptData(fileContent: ByteArray, startOffset: Int, length: Int): Int {
        // Only negative inputs are rejected here, and a range past the end of the array throws
        // from the array access.
        if (startOffset < 0 || length < 0) {
            throw ZipException("one of the input parameters were null in standard decrypt data")
        }
        val keyStream = value as KeyStream
        // Each byte is XORed with the next key stream byte, and the resulting plain byte then
        // updates the keys, so the order of bytes matters. For example, 0x5A with key byte 0x0F
        // gives 0x55, and 0x55 feeds updateKeys. The returned count is always length.
        for (i in startOffset until startOffset + length) {
            fileContent[i] =
                ((fileContent[i].toInt() and 0xff) xor keyStream.decryptByte().toInt()).toByte().also { keyStream.updateKeys(it) }
        }
        return length
    }

    // Keeps the list ordered by each entry's key order; equal keys keep their insertion order.
    fun insertSorted(sequence: SortedEntry) {
        // The list is created on first insert, so a kind 9 instance can start with a null value.
        if (this.value == null) {
            this.value = LinkedList<SortedEntry>()
        }
        val list = this.value as LinkedList<SortedEntry>
        val it = list.listIterator()
        while (it.hasNext()) {
            val index = it.nextIndex()
            val next = it.next()
            // The strict comparison places a new entry after all entries of equal order. With
            // orders 1, 3, 3, inserting order 2 lands at index 1, while inserting another 3 is
            // appended.
            if (next.key.order > sequence.key.order) {
                // The method returns right after adding, because the list changed outside the
                // iterator and iterating further would throw.
                list.add(index, sequence)
                return
            }
        }
        // An entry is appended when no larger order exists, and this includes the empty list.
        list.add(sequence)
    }

    /**
     * The value must be a LinearLayout.
     */
    override fun getView(): View = value as LinearLayout

    /** Kind 16: no consent form could be built; the error completes the form request's callback. */
    fun onUrlBuilt(error: com.google.android.ump.FormError) {
        (value as app.ads.AdResultCallback).complete(error)
    }

    /**
     * The built URL result is passed unchanged to the stored handler.
     */
    override fun onUrlBuilt(result: UrlBuilder) {
        (value as UrlResultHandler).handle(result)
    }

    /**
     * Each source entry goes through insertSorted, so the merged list stays ordered and incoming
     * entries follow existing entries of equal order. A null source list changes nothing, and each
     * insert scans the list, so cost grows with the product of both sizes.
     */
    fun mergeFrom(items: TaggedWrapper) {
        val list1 = items.value as LinkedList<SortedEntry>?
        if (list1 != null) {
            if (this.value == null) {
                this.value = LinkedList<SortedEntry>()
            }
            val list2 = items.value as LinkedList<SortedEntry>
            val iterator = list2.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                this.insertSorted(item)
            }
        }
    }

    /**
     * Has no effect.
     */
    fun onEvent(id: Int, source: NodeInfo?, app: String?, extra: Bundle?) {}

    /**
     * Fixed list of features this listener reports to the WebView boundary.
     */
    override fun getSupportedFeatures(): Array<String> = arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")

    /**
     * Kind 13 handles the app set ID task, and every other kind returns its stored list through
     * v1_2.y.
     */
    override fun then(task: ResultTask<Any?>): Any? {
        if (this.kind == 13) {
            // Only failed, non-cancelled tasks with an ApiException are inspected. Status codes
            // 43001 to 43003 and 17 retry through the client, codes 43000 and 15 become failed
            // results with a message, and anything else returns the original task.
            if (!task.isSuccessful && !task.isCanceled) {
                val exception = task.exception
                if (exception is ApiException) {
                    val statusCode = exception.statusCode
                    if (statusCode == 43001 ||
                        statusCode == 43002 ||
                        statusCode == 43003 ||
                        statusCode == 17) {
                        return ((value as AppSetHolder).secondary as AppSetIdClient).fetchAppSetId()
                    } else if (statusCode == 43000) {
                        return v1_2.x(Exception("Failed to get app set ID due to an internal error. Please try again later."))
                    } else if (statusCode == 15) {
                        return v1_2.x(Exception("The operation to get app set ID timed out. Please try again later."))
                    }
                }
            }
            return task
        }
        // The stored list is copied, so later changes to value do not change what was passed on.
        val arrayList = ArrayList<Any?>()
        arrayList.addAll(value as List<Any?>)
        return v1_2.y(arrayList)
    }

    /**
     * Has no effect.
     */
    override fun onIdChanged(position: Int, id: String) {}

    override fun getRecyclerView(): MyRecyclerView = value as MyRecyclerView

    /**
     * Always null.
     */
    fun getEntry(index: Int): NodeInfo? = null

    /**
     * The value must be a Parcel, and writeFlags writes through this method and writeFloat.
     */
    fun writeByte(value: Byte) {
        (this.value as Parcel).writeByte(value)
    }

    fun writeFloat(value: Float) {
        (this.value as Parcel).writeFloat(value)
    }

    /**
     * Unwraps a WebView message, wraps its ports, reads the payload and, for string payloads,
     * starts or finishes an ad session named in JSON.
     */
    override fun onPostMessage(
        webView: WebView,
        messagePayload: InvocationHandler,
        sourceUrl: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler
    ) {
        val message = BoundaryCasts.castToSuppLibClass(
            org.chromium.support_lib_boundary.WebMessageBoundaryInterface::class.java,
            messagePayload
        ) as org.chromium.support_lib_boundary.WebMessageBoundaryInterface

        val ports = message.getPorts()
        val ports2Array = arrayOfNulls<PortHolder>(ports.size)
        // Each boundary port is wrapped in its own PortHolder, keeping the index of the original
        // port.
        for (i in ports.indices) {
            val port = ports[i]
            val webMessagePortCompat = PortHolder(10)
            val wrapped = BoundaryCasts.castToSuppLibClass(
                org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface::class.java,
                port
            ) as org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
            webMessagePortCompat.delegate = wrapped
            ports2Array[i] = webMessagePortCompat
        }

        val data: WebPayload?
        if (WebFeatures.messagePayload.isSupported()) {
            val payloadInterface = BoundaryCasts.castToSuppLibClass(
                org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface::class.java,
                message.getMessagePayload()
            ) as org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
            data = when (payloadInterface.getType()) {
                0 -> WebPayload(payloadInterface.getAsString())
                1 -> {
                    val buffer = payloadInterface.getAsArrayBuffer()
                    val r = WebPayload()
                    Objects.requireNonNull(buffer)
                    r.data = null
                    r.type = 1
                    r
                }
                else -> null
            }
        } else {
            // Without payload support, the message's data is read directly as a string.
            data = WebPayload(message.getData())
        }

        if (data != null) {
            val replyProxyInterface: IsomorphicObjectBoundaryInterface = BoundaryCasts.castToSuppLibClass(
                org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface::class.java,
                replyProxy
            ) as org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

            val compatReplyProxy = replyProxyInterface.getOrCreatePeer(PeerFactory(0, replyProxyInterface)) as ReplyProxy
            val callback = this.value as V4_2
            // Payloads whose type is not string throw instead of being parsed.
            if (data.type != 0) {
                val str = if (data.type == 0) "String" else if (data.type == 1) "ArrayBuffer" else "Unknown"
                throw IllegalStateException("Wrong data accessor type detected. $str expected, but got String")
            }
            try {
                // Expects an object like {"method":"startSession","data":{"adSessionId":"x"}}. A
                // "finishSession" method calls a() on the matching session and removes it, an
                // unknown method or session id does nothing, and a missing key is caught and
                // logged.
                val root = JSONObject(data.data)
                val methodName = root.getString("method")
                val adSessionId = root.getJSONObject("data").getString("adSessionId")
                val isStart = methodName == "startSession"
                val registry = callback.I as SessionRegistry
                if (isStart) {
                    SessionRegistry.startSession(registry, adSessionId)
                } else if (methodName == "finishSession") {
                    val sessions = registry.sessions as HashMap<String, Yr>
                    val yr = sessions[adSessionId]
                    if (yr != null) {
                        yr.a()
                        sessions.remove(adSessionId)
                    }
                }
            } catch (e: JSONException) {
                gB.l("Error parsing JS message in JavaScriptSessionService.", e)
            }
        }
    }

    // Writes the unit type as a byte (0, 1 or 2) followed by the value when the type is set.
    fun writeFlags(value: Long) {
        // Any type that matches none of the three checks is also written as 0.
        var mask = UnitValues.typeOf(value)
        val positive: Byte
        when {
            UnitTypes.isSame(mask, 0L) -> positive = 0
            UnitTypes.isSame(mask, 4294967296L) -> positive = 1
            UnitTypes.isSame(mask, 8589934592L) -> positive = 2
            else -> positive = 0
        }
        writeByte(positive)
        if (!UnitTypes.isSame(UnitValues.typeOf(value), 0L)) {
            writeFloat(UnitValues.valueOf(value))
        }
    }

    fun getTarget(index: Int): NodeInfo? = null

    /**
     * A null view returns early. The keyboard is hidden for the view's window token.
     */
    fun hideKeyboard() {
        val view = value as View? ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The value must be a MediaHost, and the owner it exposes is released.
     */
    fun releaseResources() {
        (value as MediaHost).owner.release()
    }

    /**
     * Always false, so no action is reported as handled.
     */
    fun performAction(id: Int, action: Int, args: Bundle?): Boolean = false

    /**
     * Kind 9 prints its entries one per line, each followed by '\n', so two entries give "a\nb\n".
     * A null list prints "", and other kinds use the default text.
     */
    override fun toString(): String {
        if (this.kind != 9) {
            return super.toString()
        }
        val instance = this.value as LinkedList<SortedEntry>?
        if (instance == null) {
            return ""
        }
        val sb = StringBuilder()
        val iterator = instance.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            sb.append(item.toString())
            sb.append('\n')
        }
        return sb.toString()
    }

    /**
     * A null view returns early.
     */
    fun showKeyboard() { val view = value as View? ?: return
        var focusTarget: View? = null
        // A text editor, or a view in edit mode, takes focus itself. Otherwise the root's focused
        // view is used, and the content view is the fallback.
        if (view.isInEditMode || view.onCheckIsTextEditor()) {
            view.requestFocus()
            focusTarget = view
        } else {
            focusTarget = view.getRootView().findFocus()
        }
        if (focusTarget == null) {
            focusTarget = view.getRootView().findViewById(android.R.id.content)
        }
        // The task is posted only when the target has window focus, so it runs later on the
        // target's message queue.
        if (focusTarget != null && focusTarget.hasWindowFocus()) {
            focusTarget.post(ViewTask(0, focusTarget))
        }
     }

    /**
     * Kinds other than 20 need a non-empty origin to post the event. An empty origin only logs a
     * warning, and only when a host exists.
     */
    fun logEvent(origin: String?, name: String?, params: Bundle?) {
        if (this.kind != 20) {
            val forwarder = value as EventForwarder
            if (TextUtils.isEmpty(origin)) {
                val host = forwarder.host
                if (host != null) {
                    val log = host.logs
                    // The log is checked for initialization before its warning channel is used.
                    AnalyticsHost.checkInitialized(log)
                    log.warning.log(name, "AppId not known when logging event")
                }
            } else {
                forwarder.scheduler().post(MultiRunnable(this, origin, name, params, 10, false))
            }
            return
        }
        // Kind 20 accepts only an empty origin and throws otherwise. The event is logged as "_err"
        // under origin "auto" with the current time.
        val eventLogger = value as EventLogger
        if (!TextUtils.isEmpty(origin)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        eventLogger.logEvent("auto", "_err", params, true, true, System.currentTimeMillis())
     }
}
