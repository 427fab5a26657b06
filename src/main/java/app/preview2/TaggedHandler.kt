/*
 * Groups many unrelated callback, loader and reader interfaces into one object whose behaviour
 * depends on kind and on what target holds. Each method casts target to the type it needs, so
 * pairing the wrong kind with the wrong target fails with a ClassCastException only when that
 * method runs. The byte reader methods share one buffer's position, so skips and reads advance the
 * same cursor. The Glide loader factory passes itself to the loader it builds, and that loader
 * later calls back into buildFetcher or build(uri). The two signal generator callbacks share the
 * generator's attempt counter and success flag, and these decide whether a failed webview start is
 * retried.
 */
package app.preview2

import adevents.AdEventLogger
import adinternal.AdServices
import adinternal.RequestTracker
import adsclient.AdClientRegistry
import adsclient.AdRequestParams
import adutil.AdLogger
import adutil.DigestUtils
import adutil.JsonPayload
import android.content.ContentResolver
import android.content.res.AssetManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.JsonWriter
import android.util.Log
import android.util.Pair
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.ViewUtils
import app.base2.ClickListener
import billing.BillingListener as ActivityHost
import androidx.appcompat.app.AppCompatDelegate as CompatDelegate
import backend.BackendStore
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import androidx.viewbinding.ViewBinding as ViewProvider
import client.ServiceClient
import com.bumptech.glide.load.data.DataFetcher
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.internal.ads.Qs
import com.google.android.gms.internal.ads.jw
import com.google.android.gms.internal.ads.z7_2
import com.google.gson.internal.ObjectConstructor
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.caller.CallerPreviewActivity
import com.rendanex.ui.dialer.KeypadPreviewActivity
import com.rendanex.ui.flash.FlashAlertActivity
import com.rendanex.ui.keypad.rgb.RgbKeypadActivity
import com.rendanex.ui.record.CallRecordActivity
import com.rendanex.ui.splash.WelcomeActivity
import com.google.firebase.FirebaseApp
import common.SizeBuilder
import app.billing.AdConfig
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat as RootInsetsHelper
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import drawing.MagazineBgBinding
import app.ads.AdLoader as CompletionListener
import geometry.OffsetUtils
import geometry.SizeUtils
import imageheader.ImageHeaderReader
import incall.FixedPosition
import incall.OffsetProvider
import incall.Position
import incall.ShiftedPosition
import inject.FirebaseAppModule
import com.google.firebase.inject.Provider as InstanceFactory
import com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory
import com.bumptech.glide.load.model.AssetUriLoader as AssetLoader
import com.bumptech.glide.load.model.UriLoader as ContentUriLoader
import com.bumptech.glide.load.model.ModelLoader as Loader
import com.bumptech.glide.load.model.ModelLoaderFactory as LoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory as LoaderRegistry
import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory as UriFetcherFactory
import javax.inject.Provider as ValueProvider
import com.google.gson.internal.reflect.ReflectionHelper
import sessions.SessionsComponents
import signals.CoreWebView
import signals.SignalGenerator
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.min

// Shared callback implementation; kind selects the behaviour and target holds its receiver.
class TaggedHandler(
    @JvmField val kind: Int,
    @JvmField var target: Any?
) : ClickListener,
    ObjectConstructor<Any>,
    Qs,
    OnApplyWindowInsetsListener,
    LoaderFactory<Any?, Any?>,
    AssetFetcherFactory<Any?>,
    UriFetcherFactory<Any?>,
    CompletionListener,
    ViewProvider,
    JsonPayload,
    ImageHeaderReader,
    InstanceFactory<Any?>,
    jw,
    BillingClientStateListener
    {

    // Every kind except 11 starts with a fresh AdRequestParams as target, seeded with one test
    // device id that addAdapterExtras may remove later. Kind 11 leaves target null.
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            11 -> {}
            else -> {
                val params = AdRequestParams()
                target = params
                params.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
            }
        }
    }

    // Fixes kind at 14. The order is set on the caller's own buffer object, so anyone else holding
    // that buffer also sees big-endian order.
    constructor(buffer: ByteBuffer) : this(14, buffer) {
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    // Needs target to be the AdRequestParams made by the one-argument constructor. The bundle is
    // stored under the adapter's class name and replaces any earlier bundle under that key. When
    // the bundle has _emulatorLiveAds set to true, the seeded test device id is removed.
    fun addAdapterExtras(bundle: Bundle) {
        val params = target as AdRequestParams
        params.networkExtras.putBundle(AdMobAdapter::class.java.name, bundle)
        if (
            AdMobAdapter::class.java == AdMobAdapter::class.java && bundle.getBoolean(
                "_emulatorLiveAds"
            )
        ) {
            params.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
    }

    // o must be a CoreWebView. When the flag read from z7_2.J9 is false, only the debug line runs.
    // When it is true, an sgs event is logged with the current attempt count, and the generator is
    // marked as succeeded, which stops y from retrying after that.
    override fun b(o: Any?) {
        o as CoreWebView
        AdLogger.debug("Initialized webview successfully for SDKCore.")

        if (AdClientRegistry.instance.flags.read(z7_2.J9) as Boolean) {
            val generator = target as SignalGenerator
            val eventTarget = generator.eventTarget
            val pairs = arrayOf<Pair<String, String?>>(
                Pair("se", "query_g"),
                Pair("ad_format", "BANNER"),
                Pair("rtype", 6.toString()),
                Pair("scar", "true"),
                Pair("sgi_rn", generator.initAttempts.get().toString())
            )
            AdEventLogger.log(eventTarget, "sgs", *pairs)
            generator.initSucceeded.set(true)
        }
    }

    // A FixedPosition is returned unchanged. Any other position is wrapped with the provider's
    // offset negated, so an offset of 12 gives ShiftedPosition(-12, position). The offset is read
    // on every call.
    fun negate(position: Position): Position {
        if (position is FixedPosition) {
            return position
        }
        return ShiftedPosition(
            -(target as OffsetProvider).offset(),
            position
        )
    }

    // Never moves past the limit: with 5 bytes remaining, skip(8) advances 5 and returns 5.
    // Clamping to remaining also keeps the value small enough for the Int conversion.
    override fun skip(n: Long): Long {
        val b = target as ByteBuffer
        val skipLength = min(b.remaining().toLong(), n).toInt()
        b.position(b.position() + skipLength)
        return skipLength.toLong()
    }

    // The whole body is Base64-encoded with Base64.DEFAULT, which adds line breaks. Bodies under
    // 10000 bytes are written inline. Larger bodies are sent only as the MD5 digest of that Base64
    // text, and if the digest call returns null, neither body nor digest is written. bodylength is
    // always the raw byte count, so a 12000-byte body produces a digest and a bodylength of 12000.
    @Throws(IOException::class)
    override fun writeBodyParams(jsonWriter: JsonWriter) {
        jsonWriter.name("params").beginObject()
        val bytes = target as ByteArray
        val length = bytes.size
        val base64Body = Base64.encodeToString(bytes, Base64.DEFAULT)
        if (length < 10000) jsonWriter.name("body").value(base64Body) else {
            val digestString = DigestUtils.digest(base64Body, "MD5")
            if (digestString != null) {
                jsonWriter.name("bodydigest").value(digestString)
            }
        }
        jsonWriter.name("bodylength").value(length.toLong())
        jsonWriter.endObject()
    }

    // target must be the ImageView itself, and it serves as the root view.
    override fun getRoot(): View {
        return target as ImageView
    }

    // Called by the UriLoader that build(registry) creates for kinds other than 8. target must be
    // a ContentResolver, and each call returns a new fetcher for the given uri.
    override fun build(uri: Uri): DataFetcher<Any?> {
        return com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher(target as ContentResolver, uri) as DataFetcher<Any?>
    }

    // Kind 20 builds sessions components for the module's FirebaseApp. Every other kind takes a
    // BackendStore from the wrapped provider and builds a new ServiceClient on each call, so two
    // calls never return the same client.
    override fun get(): Any? {
        when (kind) {
            20 -> {
                val firebaseApp = (target as FirebaseAppModule).firebaseApp as FirebaseApp
                return SessionsComponents.forApp(firebaseApp)
            }
            else -> {
                val store = (target as ValueProvider<*>).get() as BackendStore
                return ServiceClient(store)
            }
        }
    }

    // Returns -1 once the buffer is empty. Otherwise it copies up to length bytes into the start
    // of bytes and advances the buffer: with 3 bytes left and length 10, it copies 3 and returns
    // 3. A request for 0 bytes also returns -1.
    override fun read(bytes: ByteArray, length: Int): Int {
        val b = target as ByteBuffer
        val readLength = min(length, b.remaining())
        if (readLength == 0) {
            return -1
        }

        b.get(bytes, 0, readLength)
        return readLength
    }

    // Masks the signed byte so that 0xFF reads as 255 rather than -1. An empty buffer raises
    // EndOfFileException before get could raise BufferUnderflowException.
    @Throws(ImageHeaderReader.EndOfFileException::class)
    override fun readUnsignedByte(): Short {
        val b = target as ByteBuffer
        if (b.remaining() < 1) {
            throw ImageHeaderReader.EndOfFileException()
        }

        return (b.get().toInt() and 0xff).toShort()
    }

    // cookie is used as a start time in milliseconds. The elapsed time is reported as a success
    // for key; for example, a current time of 1250 and a cookie of 1000 report 250.
    override fun j(key: Int, cookie: Long) {
        (target as RequestTracker).reporter.reportSuccess(key, System.currentTimeMillis() - cookie)
    }

    // Shrinks the binding's size by the four insets and then moves its transform by the left and
    // top insets. A 100×80 size with left 10, right 10, top 5 and bottom 5 becomes 80×70, moved by
    // (10, 5). The !(x >= 0) test also rejects NaN, and it runs before the size or transform is
    // changed.
    fun setBounds(left: Float, top: Float, right: Float, bottom: Float) {
        val sticker = target as MagazineBgBinding
        val m = sticker.transform()
        val position = SizeBuilder.size(
            SizeUtils.width(sticker.size()) - (right + left),
            SizeUtils.height(sticker.size()) - (bottom + top)
        )
        if (!(SizeUtils.width(position) >= 0.0f) || !(SizeUtils.height(position) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        sticker.resize(position)
        m.translate(left, top)
    }

    // Scales by angle and degrees about pivot rather than about the origin. OffsetUtils unpacks
    // the pivot from its Long, and the translations on either side of the scale must come in this
    // order to keep the pivot in place.
    fun rotateAround(angle: Float, degrees: Float, pivot: Long) {
        val m = (target as MagazineBgBinding).transform()
        m.translate(
            OffsetUtils.x(pivot),
            OffsetUtils.y(pivot)
        )
        m.scale(angle, degrees)
        m.translate(
            -OffsetUtils.x(pivot),
            -OffsetUtils.y(pivot)
        )
    }

    // target must be the AppCompatDelegate. While the action-mode view is shown, its margins
    // follow the fitted insets, and a guard strip as tall as its top margin is created or resized.
    // When that view is hidden, only its top margin is reset to 0.
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The original top inset is kept so the end of the method can decide whether the insets
        // passed on need to be replaced.
        val systemBarTop = insets.systemWindowInsetTop
        val root = target as CompatDelegate
        var applyAndroidWindowInsets = insets.systemWindowInsetTop
        val cab = root.actionModeView
        var updateStatusGuard = false
        var visibleStatusGuard = false
        if (cab != null && cab.layoutParams is ViewGroup.MarginLayoutParams) {
            val mlp = cab.layoutParams as ViewGroup.MarginLayoutParams

            if (cab.isShown) {
                // The two rects are allocated on first use and then reused on every later pass.
                if (root.tempRect1 == null) {
                    root.tempRect1 = Rect()
                    root.tempRect2 = Rect()
                }
                val tempRect = root.tempRect1!!
                val insetsRect = root.tempRect2!!
                tempRect.set(
                    insets.systemWindowInsetLeft, insets.systemWindowInsetTop,
                    insets.systemWindowInsetRight, insets.systemWindowInsetBottom
                )
                // After computeFitSystemWindows runs on the sub-decor, the top, left and right of
                // tempRect become the margins of the action-mode view.
                ViewUtils.computeFitSystemWindows(root.subDecor, tempRect, insetsRect)
                val top: Int = tempRect.top
                val left: Int = tempRect.left
                val right: Int = tempRect.right
                val rootWindowInsets = RootInsetsHelper.getRootWindowInsets(root.subDecor)

                // When the root insets are missing, the guard gets zero horizontal margins.
                val leftInset = rootWindowInsets?.systemWindowInsetLeft ?: 0
                val rightInset = rootWindowInsets?.systemWindowInsetRight ?: 0

                // Margins are written only when they differ. updateStatusGuard records that the
                // params must be reassigned below for the change to take effect.
                if (mlp.topMargin != top || mlp.leftMargin != left || mlp.rightMargin != right) {
                    updateStatusGuard = true
                    mlp.topMargin = top
                    mlp.leftMargin = left
                    mlp.rightMargin = right
                }
                val context = root.context
                // A guard is created only once the top margin is positive. It starts as GONE and
                // is made visible after this block, because visibleStatusGuard then becomes true.
                if (top > 0 && root.statusGuard == null) {
                    root.statusGuard = View(context)
                    root.statusGuard!!.visibility = View.GONE
                    val lp = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, mlp.topMargin,
                        Gravity.TOP or Gravity.LEFT
                    )

                    lp.leftMargin = leftInset
                    lp.rightMargin = rightInset
                    root.subDecor.addView(root.statusGuard, -1, lp)
                } else if (root.statusGuard != null) { // We already have the statusGuard, just update the layout params
                    val lp = root.statusGuard!!.layoutParams as ViewGroup.MarginLayoutParams
                    // The params are reassigned only when the height or a horizontal margin
                    // changed, so an unchanged guard is not laid out again on every insets pass.
                    if (lp.height != mlp.topMargin ||
                        lp.leftMargin != leftInset
                        || lp.rightMargin != rightInset
                    ) {
                        lp.height = mlp.topMargin
                        lp.leftMargin = leftInset
                        lp.rightMargin = rightInset
                        root.statusGuard!!.layoutParams = lp
                    }
                }

                visibleStatusGuard = root.statusGuard != null
                // The colour is chosen only when the guard is about to become visible, not on
                // every pass.
                if (visibleStatusGuard && root.statusGuard!!.visibility != View.VISIBLE) {
                    // Pick the guard colour matching a light or dark status bar
                    val statusGuard = root.statusGuard!!
                    statusGuard.setBackgroundColor(
                        if ((statusGuard.windowSystemUiVisibility
                                    and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0
                        ) {
                            context.getColor(R.color.abc_decor_view_status_guard_light)
                        } else {
                            context.getColor(R.color.abc_decor_view_status_guard)
                        }
                    )
                }

                // The guard consumes the top inset unless the action mode overlays the content
                if (!root.overlayActionMode && visibleStatusGuard) {
                    applyAndroidWindowInsets = 0
                }
            } else {
                // Only the top margin is reset here; the left and right margins keep their last
                // values.
                if (mlp.topMargin != 0) {
                    updateStatusGuard = true
                    mlp.topMargin = 0
                }
            }
            if (updateStatusGuard) {
                cab.layoutParams = mlp
            }
        }
        // This also runs when the action-mode view is missing or hidden, and in those cases an
        // existing guard is set to GONE.
        if (root.statusGuard != null) {
            root.statusGuard!!.visibility = if (visibleStatusGuard) View.VISIBLE else View.GONE
        }
        // Children get replaced insets only when the top inset changed. With a top inset of 63 and
        // a visible guard outside overlay mode, they receive 0 at the top and the original left,
        // right and bottom.
        return ViewCompat.onApplyWindowInsets(
            v,
            if (systemBarTop != applyAndroidWindowInsets) {
                insets.replaceSystemWindowInsets(
                    insets.systemWindowInsetLeft, applyAndroidWindowInsets,
                    insets.systemWindowInsetRight, insets.systemWindowInsetBottom
                )
            } else {
                insets
            }
        )
    }

    // Kind 8 returns an asset loader that calls buildFetcher on this object. Any other kind
    // returns a URI loader that calls build(uri) on this object.
    override fun build(registry: LoaderRegistry): Loader<Any?, Any?> {
        return when (kind) {
            8 -> AssetLoader(target as AssetManager, this) as Loader<Any?, Any?>
            else -> ContentUriLoader(this) as Loader<Any?, Any?>
        }
    }

    // The loader factories keep nothing that needs releasing.
    override fun teardown() {}

    // Each listed kind finishes its own activity type. Any kind other than 0, 4 or 6 expects
    // target to be a CallRecordActivity.
    override fun onClick(view: View) {
        when(kind) {
            0 -> (target as CallerPreviewActivity).finish()
            4 -> (target as KeypadPreviewActivity).finish()
            6 -> (target as FlashAlertActivity).finish()
            else -> (target as CallRecordActivity).finish()
            }
    }

    // Kind 10 finishes the RgbKeypadActivity. Every other kind moves the WelcomeActivity on by
    // calling allConditionReady, unless that activity is already finishing.
    override fun onFinish() {
        when (kind) {
            10 -> (target as RgbKeypadActivity).finish()
            else -> {
                val activity = target as WelcomeActivity
                if (!activity.isFinishing) {
                    activity.allConditionReady()
                }
            }
        }
    }

    // Called by the asset loader built for kind 8, with the asset path that loader resolved.
    override fun buildFetcher(assetManager: AssetManager, path: String): DataFetcher<Any?> {
        return com.bumptech.glide.load.data.StreamAssetPathFetcher(assetManager, path) as DataFetcher<Any?>
    }

    // Big-endian 16-bit value built from two unsigned bytes
    @Throws(ImageHeaderReader.EndOfFileException::class)
    override fun readUnsignedShort(): Int {
        // The left operand is evaluated first, so the earlier byte goes into the high bits: bytes
        // 0x01 then 0x02 give 258. If either read hits the end, EndOfFileException propagates and
        // no value is returned.
        return readUnsignedByte().toInt() shl 8 or readUnsignedByte().toInt()
    }

    // Applies the two distances as one more translation on the binding's transform.
    fun moveBy(distanceX: Float, distanceY: Float) {
        val m = (target as MagazineBgBinding).transform()
        m.translate(distanceX, distanceY)
    }

    // The failure counterpart of j: it uses the same elapsed-time calculation, passes two null
    // arguments, and puts result last.
    override fun u(key: Int, cookie: Long, result: String) {
        (target as RequestTracker).reporter.reportFailure(
            key, System.currentTimeMillis() - cookie,  null, null, result
        )
    }

    // A response code of 0 registers target as the purchase listener in AdConfig, and any other
    // code calls onBillingDisconnected on target. AdConfig.instance must already exist, or the !!
    // throws.
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d("WelcomeActivity", "onBillingSetupFinished $billingResult")
        val responseCode = billingResult.responseCode
        val root = target as ActivityHost
        if (responseCode == 0) {
            AdConfig.instance!!.setPurchaseListener(root)
            return
        }
        root.onBillingDisconnected()
    }

    // Only logs; no reconnect is attempted here.
    override fun onBillingServiceDisconnected() {
        Log.d("WelcomeActivity", "onBillingServiceDisconnected")
    }

    // Creates a new instance through the no-argument constructor held in target. An exception
    // thrown by the constructor itself is rethrown with that exception as the cause, not with its
    // reflective wrapper.
    override fun construct(): Any {
        val constructor = target as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
        throw RuntimeException(
            "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e
        )
    } catch (e: InvocationTargetException) {
        throw RuntimeException(
            "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
            e.cause
        )
    } catch (e: IllegalAccessException) {
        throw RuntimeException(
            "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
            e
        )
    }
    }

    // Reports the exception, then logs an sgf event whose reason is the exception message and
    // whose attempt count is read before any increment, and then may retry.
    override fun y(e: Throwable) {
        AdServices.instance.exceptionReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", e)

        val generator = target as SignalGenerator
        val eventTarget = generator.eventTarget
        val initAttempts = generator.initAttempts
        val pairs = arrayOf<Pair<String, String?>>(
            Pair("sgf_reason", e.message),
            Pair("se", "query_g"),
            Pair("ad_format", "BANNER"),
            Pair("rtype", 6.toString()),
            Pair("scar", "true"),
            Pair("sgi_rn", initAttempts.get().toString())
        )
        AdEventLogger.log(eventTarget, "sgf", *pairs)

        AdLogger.warn("Failed to initialize webview for loading SDKCore. ", e)

        val registry = AdClientRegistry.instance
        // A retry happens only while the flag is on, no earlier start has succeeded and the
        // attempt count is below the limit read from z7_2.K9. With a limit of 3, counts 0, 1 and 2
        // retry and 3 stops. Because of short-circuiting, the counter grows only when the first
        // two checks pass.
        if (registry.flags.read(z7_2.J9) as Boolean &&
            !generator.initSucceeded.get() &&
            initAttempts.getAndIncrement() < registry.flags.read(z7_2.K9) as Int) {
            generator.retryWebViewInit()
        }
    }

}
