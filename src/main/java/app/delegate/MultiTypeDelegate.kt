/*
 * Packs many unrelated single-purpose callbacks into one class: each constructor stores an integer
 * kind and a target object, and each interface method casts target to the one type it needs before
 * forwarding the work to it. That cast decides which methods a given instance can serve. Calling a
 * method whose expected type does not match the stored target throws ClassCastException. Only
 * onFinish and toString branch on kind, so for every other method the caller must pair the right
 * target with the method it invokes.
 */
package app.delegate

import ads.AdListener
import app.ads.AdLoader
import ads.AdProvider
import app.entries.AdEntry
import com.google.android.gms.ads.AdError
import app.ads.AdProvider as BaseAdProvider
import android.content.ClipData
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase
import app.base2.BaseActivity
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil as Reflection
import app.delegate.ContentInfoSource as Callback
import app.callspeaker.InstallTtsDataListener
import androidx.core.util.Preconditions as Checks
import com.google.android.gms.internal.ads.R9_2
import com.google.android.gms.internal.ads.Zc
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.alert.CallAlertActivity
import com.rendanex.ui.anim.AnimPreviewActivity
import com.rendanex.ui.calller.CallSpeakerActivity
import app.delegate.WebViewFactory as Consumer
import app.dialer.Supplier as Closeable
import dialer.RecyclerHolder
import app.dialer.Result
import app.dialer.Supplier
import dialogs.Dialog2
import dialogs.DialogAdapter
import app.encoding.json.Writer
import app.encoding.json.WriterConfig
import app.delegate.ScrollConnection as Subscriber
import executors.Executor2
import app.dialer.export.Dismissable
import app.dialer.export.Logger2
import listing.ItemClickListener as Flow
import fragments.PendingSender
import androidx.fragment.app.FragmentManager as SenderHost
import futures.ResolvedFuture
import graphics.geometry.FloatUtils
import javax.inject.Provider
import app.binding.ActivityHost
import hashing.Iterators
import java.io.IOException
import java.io.StringWriter
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import androidx.activity.result.ActivityResult as LaunchResult
import androidx.activity.result.ActivityResultCallback as ResultCallback
import androidx.viewbinding.ViewBinding as RootProvider
import app.lists.RecyclerHost as Listener
import logging.Log2
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.priroto.commons.views.MyRecyclerView
import app.background.PickerDialog
import ui.binding.EditorScreenBinding
import app.settings.ResultListener
import slider.SliderState
import state.Deferred
import state.Empty
import state.Futures
import androidx.core.view.accessibility.AccessibilityViewCommand as Stream
import text.Strings
import waiters.Waiter

/**
 * Shared implementation of many small callbacks; [kind] selects the behaviour and
 * [target] holds the object the callback works on.
 */
class MultiTypeDelegate(
    @JvmField val kind: Int,
    @JvmField var target: Any?
) : Provider<Any?>, Listener, Callback, Consumer, AdProvider, ResultListener, Closeable<Any?>,
    Dismissable, Subscriber, RootProvider, AdLoader, ResultCallback<Any?>,
    Stream, Flow {
    /**
     * The flag is ignored and target starts null, so get() on such an instance throws
     * IllegalStateException until target is assigned.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)
    /**
     * Kind 2. The null check runs inside the argument to the primary constructor, so a null host
     * fails at construction with the given message rather than later on a cast.
     */
    constructor(host: ActivityHost?) : this(2, host.also { Checks.checkNotNull(it, "Activity must not be null") })
    constructor(workDatabase: WorkDatabase) : this(15, workDatabase)
    /**
     * Kind 11 starts with an empty HashMap, which is the map copyToBundle fills; any other kind
     * passed here gets an empty HashSet instead, for example kind 7.
     */
    constructor(kind: Int) : this(kind, if (kind == 11) HashMap<Any?, Any?>() else HashSet<Any?>())
    /**
     * Kind 1. The holder's recycler view is cast to MyRecyclerView here, so a holder with any
     * other view type fails at construction, not in getRecyclerView.
     */
    constructor(holder: RecyclerHolder) : this(1, holder.recyclerView as MyRecyclerView)
    /**
     * Kind 3 is the only kind toString formats specially; the ContentInfo getters below all read
     * this target.
     */
    constructor(info: ContentInfo) : this(3, info)

    /**
     * Delegates to the supplier held in target; a null target throws IllegalStateException rather
     * than returning null.
     */
    override fun get(): Any? {
        val supplier = target as Supplier<*>? ?: throw IllegalStateException()
        return supplier.get()
    }
    override fun getRecyclerView(): MyRecyclerView = target as MyRecyclerView
    override fun getClip2(): ClipData = (target as android.view.ContentInfo).clip
    /**
     * Asks the wrapped provider factory for a new WebView provider, then converts the returned
     * object to the boundary interface type through the reflection helper before returning it.
     */
    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface =
        Reflection.castToSuppLibClass(WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(webView)) as WebViewProviderBoundaryInterface
    override fun getFeatures(): Array<String> =
        (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    /**
     * Publishes the result through the AtomicReference so readers on other threads see the latest
     * value; each call overwrites the previous one.
     */
    override fun onResult(result: Result) {
        (target as AtomicReference<Result>).set(result)
    }

    override fun getRoot(): View = target as LinearLayout
    /**
     * Moves back one page. The index comes from the pager passed in, but the move is applied to
     * the pager reached through the target's L field. From item 3 it requests item 2 with smooth
     * scrolling; from item 0 the requested index is -1.
     */
    override fun perform(view: View, arguments: Stream.CommandArguments?): Boolean {
        val vp = view as ViewPager2
        val currentItem = vp.currentItem - 1
        val zc = target as Zc
        val rv = zc.L as ViewPager2
        // The move is skipped while user input is disabled on that pager, yet the action still
        // reports itself as handled.
        if (rv.isUserInputEnabled) rv.setCurrentItem(currentItem, true)
        return true
    }

    /**
     * Same conversion as createWebView, applied to the factory's statics object instead of a new
     * provider.
     */
    override fun getStatics(): StaticsBoundaryInterface =
        Reflection.castToSuppLibClass(StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).statics) as StaticsBoundaryInterface
    /**
     * Delivers an IntentSender result for the fragment manager held in target, matching results to
     * requests in the order the senders were queued.
     */
    override fun onActivityResult(o: Any?) {
        val result = o as LaunchResult
        val host = target as SenderHost
        // pollFirst removes the oldest pending entry, so the request is consumed even if the
        // fragment lookup below fails.
        val pendingSender = host.pendingSenders.pollFirst() as PendingSender?
        if (pendingSender == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this@MultiTypeDelegate)
            return
        }
        val fragmentStore = host.fragmentStore
        val who = pendingSender.who
        // The fragment is found by its who identifier; if it no longer exists, the result is
        // dropped with a warning.
        val fragment = fragmentStore.findFragment(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who)
            return
        }
        // Combines the request code saved when the sender started with the launch result's code
        // and data intent.
        fragment.onActivityResult(pendingSender.requestCode, result.resultCode, result.data)
    }

    /**
     * Forwards every response part unchanged to the logger in target.
     */
    override fun onResponse(s: String?, i: Int, e: IOException?, bs: ByteArray?, map: Map<*, *>?) {
        (target as Logger2).log(s, i, e, bs, map)
    }

    override fun getFlags2(): Int = (target as android.view.ContentInfo).flags
    override fun getContentInfo(): android.view.ContentInfo = target as android.view.ContentInfo
    /**
     * Always null, unlike getRecyclerView, which casts target.
     */
    override fun peekRecyclerView(): MyRecyclerView? = null
    override fun getSource2(): Int = (target as android.view.ContentInfo).source
    /**
     * Only sets a flag; onFinish for kind 12 later reads it to choose between unlocking and
     * showing a failure toast.
     */
    override fun onRewardEarned(reward: R9_2?) {
        (target as BaseActivity<*>).rewardPending = true
    }

    /**
     * Kind picks the activity: 12 is a BaseActivity, 19 a CallAlertActivity, 22 an
     * AnimPreviewActivity, and any other kind a CallSpeakerActivity, which is finished.
     */
    override fun onFinish() {
        if (kind != 12) {
            if (kind != 19 && kind != 22) {
                (target as CallSpeakerActivity).finish()
                return
            }
            val target1 = target
            if (kind == 19) {
                (target1 as CallAlertActivity).finish()
                return
            }
            // Kind 22 shows a dialog over the preview activity unless that activity is already
            // finishing.
            val animPreviewActivity = target1 as AnimPreviewActivity
            if (animPreviewActivity.isFinishing) return
            Dialog2(animPreviewActivity, DialogAdapter(animPreviewActivity)).show()
            return
        }
        // Kind 12: if onRewardEarned set the flag before this call, the unlock proceeds through
        // onAdsReady; otherwise the unlock-failed message is shown.
        val baseActivity = target as BaseActivity<*>
        if (baseActivity.rewardPending) {
            baseActivity.onAdsReady()
            return
        }
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(baseActivity, R.string.msg_unlock_failed, 0).show()
    }
    /**
     * Encodes o as JSON into an in-memory writer, using the encoders and null-handling setting
     * from the WriterConfig in target. If an IOException is thrown, the text written up to that
     * point is returned, which may be empty.
     */
    fun serialize(o: Object?): String {
        val stringWriter = StringWriter()
        try {
            val writerConfig = target as WriterConfig
            val jsonWriter = Writer(stringWriter, writerConfig.encoders, writerConfig.builtInEncoders, writerConfig.fallbackEncoder, writerConfig.ignoreNullValues)
            jsonWriter.encodeValue(o)
            jsonWriter.checkActive()
            jsonWriter.writer.flush()
        } catch (e: IOException) {
        }
        return stringWriter.toString()
    }

    /**
     * Nested-scroll hook that shifts the slider value by the vertical scroll already consumed and
     * never claims scroll itself, so every path returns 0.
     */
    override fun onPostScroll(source: Int, consumed: Long, available: Long): Long {
        val state = target as SliderState
        // isEnabled is a function held by the state; when it yields false the scroll is ignored.
        if (!(state.isEnabled.invoke() as Boolean)) return 0
        val offsetY = FloatUtils.getY(consumed)
        val slider = state.slider
        // When nothing was consumed vertically and positive vertical scroll is still available,
        // the slider resets to 0 instead of moving. Example: value 40 with consumed y -15 becomes
        // 25, but consumed y 0 with available y 12 becomes 0.
        if (offsetY == 0.0f && FloatUtils.getY(available) > 0.0f) {
            slider.value.setFloat(0.0f)
            return 0
        }
        slider.value.setFloat(slider.value.getFloat() + FloatUtils.getY(consumed))
        return 0
    }

    /**
     * When the executor reports exactly one active task, returns an already-resolved true result.
     * Otherwise it returns a future built by Futures.immediate with false and posts a Waiter
     * holding that future and this delegate to the executor.
     */
    fun fetchAsync(): Deferred {
        val executor = Executor2.getInstance()
        return if (executor.activeCount() == 1) {
            ResolvedFuture(true)
        } else {
            val future = Futures.immediate(false, Empty.instance)
            executor.post(Waiter(future, this@MultiTypeDelegate))
            future
        }
    }

    /**
     * Logs the failure, tells the pending request's listener, if there is one, that loading
     * failed, and then drops that request id from the provider's pending map whether or not an
     * entry existed.
     */
    fun onAdLoadFailed(i: Int, error: AdError?) {
        Log2.log(i, "onAdLoadFailed ", "BaseAdProvider")
        val provider = target as BaseAdProvider
        val adEntry = provider.pendingRequests.get(i) as AdEntry?
        if (adEntry != null) {
            val listener = adEntry.listener as AdListener?
            if (listener != null) listener.onAdFailed()
        }
        provider.pendingRequests.remove(i)
    }

    /**
     * Unlike onAdLoadFailed, this does nothing while the provider's loadPending flag is set: the
     * listener is not told and the request stays in the pending map.
     */
    fun onAdLoaded(i: Int) {
        Log2.log(i, "onAdLoaded ", "BaseAdProvider")
        val provider = target as BaseAdProvider
        if (!provider.loadPending) {
            val adEntry = provider.pendingRequests.get(i) as AdEntry?
            if (adEntry != null) {
                val listener = adEntry.listener as AdListener?
                if (listener != null) listener.onAdReady()
            }
            provider.pendingRequests.remove(i)
        }
    }

    /**
     * Takes the locale at the clicked position; an out-of-range index or null entry just closes
     * the dialog. An empty language means automatic: the stored speech language is cleared and
     * saved, and the label is reset. Any other locale goes to the activity to be checked and
     * applied.
     */
    override fun onItemClick(i: Int) {
        val dialog = target as PickerDialog
        val locale = (dialog.list as ArrayList<Object?>).getOrNull(i) as Locale?
        if (locale != null) {
            val listener = dialog.selection as InstallTtsDataListener
            if (locale.language.length == 0) {
                val config = listener.activity.config
                config.speakLang = ""
                config.save()
                (listener.activity.getBinding() as EditorScreenBinding).label5.setText(R.string.title_auto)
            } else {
                val tagIndex = CallSpeakerActivity.TAG_INDEX
                listener.activity.checkAndApplyLanguage(locale, true)
            }
        }
        // The dialog closes on every click, whatever was selected.
        dialog.dismiss()
    }

    /**
     * Kind 3 prints the wrapped ContentInfo inside ContentInfoCompat{...}; every other kind uses
     * Object's default text.
     */
    override fun toString(): String {
        val prefix = "ContentInfoCompat{"
        return if (kind != 3) super.toString() else prefix + target + "}"
    }

    /**
     * Marks the provider as not initialized and records when the ad finished showing, in epoch
     * milliseconds.
     */
    fun onShowDone() {
        Log.d("BaseAdProvider", "onShowDone")
        val provider = target as BaseAdProvider
        provider.initialized = false
        provider.lastShowTime = System.currentTimeMillis()
    }

    /**
     * Copies each entry of hashMap into the HashMap held as target, which the kind 11 constructor
     * creates. Boxed primitives, strings and object arrays of them are stored as they are, and
     * primitive arrays are converted to boxed arrays. Any other type throws
     * IllegalArgumentException naming the key, and entries copied before it stay in the map.
     */
    fun copyToBundle(hashMap: HashMap<*, *>) {
        for (entry in hashMap.entries) {
            // Keys are cast to String, so a key of any other type throws ClassCastException.
            val key = entry.key as String?
            val value = entry.value
            val map = target as HashMap<String?, Object?>
            when {
                value == null -> {
                    map.put(key, null as Object?)
                }
                else -> {
                    // Matching is on the exact runtime class, so a List or a Short value, for
                    // example, reaches the error branch.
                    val objectType: Class<*> = value.javaClass
                    when {
                        objectType == Boolean::class.javaObjectType || objectType == Byte::class.javaObjectType ||
                                objectType == Int::class.javaObjectType || objectType == Long::class.javaObjectType ||
                                objectType == Float::class.javaObjectType || objectType == Double::class.javaObjectType ||
                                objectType == String::class.java || objectType == Array<Boolean>::class.java ||
                                objectType == Array<Byte>::class.java || objectType == Array<Int>::class.java ||
                                objectType == Array<Long>::class.java || objectType == Array<Float>::class.java ||
                                objectType == Array<Double>::class.java || objectType == Array<String>::class.java -> {
                            map.put(key, value as Object)
                        }
                        objectType == BooleanArray::class.java -> {
                            val zs = value as BooleanArray
                            val placeholder = Strings.placeholder
                            // Example: booleanArrayOf(true, false) is stored as an Array<Boolean?>
                            // holding true and false.
                            val objectArray = arrayOfNulls<Boolean>(zs.size)
                            for (i in zs.indices) { objectArray[i] = zs[i] }
                            map.put(key, objectArray as Object)
                        }
                        objectType == ByteArray::class.java -> {
                            val bs = value as ByteArray
                            val placeholder = Strings.placeholder
                            val objectArray = arrayOfNulls<Byte>(bs.size)
                            for (i in bs.indices) { objectArray[i] = bs[i] }
                            map.put(key, objectArray as Object)
                        }
                        objectType == IntArray::class.java -> {
                            val iss = value as IntArray
                            val placeholder = Strings.placeholder
                            val objectArray = arrayOfNulls<Int>(iss.size)
                            for (i in iss.indices) { objectArray[i] = iss[i] }
                            map.put(key, objectArray as Object)
                        }
                        objectType == LongArray::class.java -> {
                            val ls = value as LongArray
                            val placeholder = Strings.placeholder
                            val objectArray = arrayOfNulls<Long>(ls.size)
                            for (i in ls.indices) { objectArray[i] = ls[i] }
                            map.put(key, objectArray as Object)
                        }
                        objectType == FloatArray::class.java -> {
                            val fs = value as FloatArray
                            val placeholder = Strings.placeholder
                            val objectArray = arrayOfNulls<Float>(fs.size)
                            for (i in fs.indices) { objectArray[i] = fs[i] }
                            map.put(key, objectArray as Object)
                        }
                        objectType == DoubleArray::class.java -> {
                            val ds = value as DoubleArray
                            val placeholder = Strings.placeholder
                            val objectArray = arrayOfNulls<Double>(ds.size)
                            for (i in ds.indices) { objectArray[i] = ds[i] }
                            map.put(key, objectArray as Object)
                        }
                        else -> {
                            throw IllegalArgumentException("Key $key has invalid type $objectType")
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports the failed unlock with a short toast on the activity in target.
     */
    override fun onRewardNotReady() {
        Toast.makeText(target as BaseActivity<*>, R.string.msg_unlock_failed, 0).show()
    }

    companion object {
        /**
         * Volatile makes a write from one thread visible to readers on other threads.
         */
        @Volatile
        @JvmField
        var sInstance: MultiTypeDelegate? = null

        /** Throws if [list] has any element. */
        @JvmStatic
        fun assertExhausted(list: List<*>) {
            // After hasNext confirms an element exists, the iterator, not the list, is passed to
            // the exception factory.
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                throw Iterators.unexpectedElement(iterator)
            }
        }
    }
}
