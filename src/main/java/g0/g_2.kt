package g0

import ads.ConsentManager
import ads.OnConsentDismissListener
import app.listeners.FunctionListener as ListenerAdapter
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.widget.Toast
import app.background.ResultCallback
import com.google.android.gms.internal.ads.Zc
import com.google.android.gms.internal.measurement.v1_2
import com.rendanex.model.Config
import com.rendanex.model.ImageKeyPad
import com.rendanex.model.Keypad
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.dialer.DialerPreviewActivity
import com.rendanex.ui.dialer.KeypadPreviewActivity
import com.rendanex.ui.flash.FlashAlertActivity
import com.rendanex.ui.keypad.image.ImageKeypadListActivity
import com.rendanex.ui.keypad.rgb.RgbKeypadActivity
import com.rendanex.ui.magazing.MagazingDetailActivity
import com.rendanex.ui.record.CallRecordActivity
import com.rendanex.ui.style.BgLiveFragment
import app.resource.GetBackgroundDialog
import downloads.DownloadHandler
import flashtasks.FlashContactTask
import app.click.handlers.ClickDispatcher
import handlers.LaunchCallback
import java.io.File
import app.keypad.list.KeypadListFragment as ImageKeypadAdapter
import app.keypad.list.KeypadListHost as KeypadClickListener
import kotlin.jvm.internal.Ref
import launch.LaunchActivity
import listing.ItemClickListener as OnItemClickListener
import app.base2.ConfigurableDialog
import q6.K_2
import q6.L_2
import recordtasks.RecordContactTask
import app.resources.FailureCallback
import app.resources.ResourceListenerAdapter as ResourceListener
import app.resources.ResourceLoader
import tasks.ProgressHandler
import app.dialer.actions.TaskRunner
import app.task2.MultiTask

/**
 * Instances are stateless apart from H and I. The secondary constructor fixes H at 0 and stores
 * the function in I.
 */
class g_2(
    @JvmField val H: Int,
    @JvmField val I: Any?
) : androidx.activity.result.ActivityResultCallback<Any?>,
    OnItemClickListener,
    com.google.android.gms.tasks.SuccessContinuation<Any?, Any?>,
    com.google.android.datatransport.Transformer<Any?, Any?>,
    OnConsentDismissListener,
    com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {

    // Handle whose b() removes the given observer again
    constructor(observer: Function2<*, *, *>) : this(0, observer)

    /**
     * Does nothing while a_2.a is null. If consent info allows ad requests, it initializes a_2.a
     * with a LaunchCallback of kind 2. Otherwise it disables a_2.a and moves the launch activity
     * on through goNext.
     */
    override fun onDismissed(error: com.google.android.ump.FormError?) {
        if (android.support.v4.media.session.a_2.a != null) {
            val activity = I as LaunchActivity
            if (ConsentManager.getInstance(activity).info.canRequestAds()) {
                android.support.v4.media.session.a_2.a!!.initialize(LaunchCallback(activity, 2))
                // Returning here keeps the disable-and-goNext path for the case where ads cannot
                // be requested.
                return
            }
            android.support.v4.media.session.a_2.a!!.setEnabled(false)
            activity.goNext()
        }
    }

    /**
     * Maps the message through L_2.b.q and returns that string as UTF-8 bytes; the log line is
     * fixed and does not depend on the input.
     */
    override fun apply(o1: Any?): Any? {
        val protoMessage = o1 as K_2
        val resp = L_2.b.q(protoMessage)
        Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
        return resp.toByteArray(Charsets.UTF_8)
    }

    // Removes the first occurrence of the observer
    fun b() {
        val observer = I
        synchronized(n_2.b) {
            // Kotlin's minus builds a new list, and the shared field is reassigned under the n_2.b
            // lock, so a reader still holding the old list keeps an unchanged snapshot.
            n_2.g = (n_2.g as List<Any?>) - observer
        }
    }

    override fun onActivityResult(o1: Any?) {
        val target = I
        val result = o1 as androidx.activity.result.ActivityResult
        when (H) {
            1 -> {
                val intValue = DialerPreviewActivity.DEFAULT_TYPE
                // -1 is Activity.RESULT_OK; on any other result code, or with no data, kind 1 does
                // nothing.
                if (result.resultCode == -1) {
                    Log.d("DialerPreviewActivity", ":backgroundLauncher ok")
                    result.data?.let { data ->
                        val path = data.getStringExtra("arg_result_path")
                        val thumb = data.getStringExtra("arg_result_thumb")
                        val type = data.getIntExtra("arg_bg_type", 1)
                        val dialer = target as DialerPreviewActivity
                        // The thumb falls back to an empty string and the type to 1, but a missing
                        // or empty path only shows the error toast and leaves the config
                        // untouched.
                        if (!path.isNullOrEmpty()) {
                            val config = Config.Companion.getConfig()
                            config.applyDialer(path, thumb ?: "", type)
                            (dialer.supportFragmentManager
                                .findFragmentById(R.id.frmContLive) as BgLiveFragment?)
                                ?.let { fragment ->
                                    val c = Config.Companion.getConfig()
                                    // The style is read back from the config after applyDialer, so
                                    // the fragment shows the values just stored; if the fragment
                                    // is not attached, nothing is reloaded.
                                    fragment.postLoadStyle(
                                        c.dialerBgType,
                                        c.dialerBgPath,
                                        c.dialerBgThumb
                                    )
                                }
                        } else {
                            Toast.makeText(
                                dialer,
                                R.string.msg_unknow_error,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            2 -> {
                val intValue = KeypadPreviewActivity.DEFAULT_TYPE
                Log.d("DialerPreviewActivity", ":keypadLauncher ")
                // Only RESULT_OK with a non-null arg_path extra changes the activity.
                if (result.resultCode == -1) {
                    result.data?.let { data ->
                        data.getStringExtra("arg_path")?.let { path ->
                            Log.d("DialerPreviewActivity", ":keypadLauncher $path")
                            val activity = target as KeypadPreviewActivity
                            activity.imagePath = path
                            activity.keypadType = 1
                            activity.isDefaultStyle = false
                            // The fields are set before posting, so the TaskRunner of kind 26 that
                            // runs 100 ms later on the main looper already sees the new path and
                            // type.
                            Handler(activity.mainLooper).postDelayed(
                                TaskRunner(activity, 26, path),
                                100L
                            )
                        }
                    }
                }
            }
            3 -> {
                val intValue = FlashAlertActivity.DEFAULT_MODE
                val flashActivity = target as FlashAlertActivity
                // Kind 3 ignores the result's code and data and only re-runs the contact count,
                // keyed by "count_contact", unless the activity is finishing.
                if (!flashActivity.isFinishing) {
                    flashActivity.runTaskOnce("count_contact", FlashContactTask(flashActivity))
                }
            }
            7 -> {
                val intValue = MagazingDetailActivity.DEFAULT_INDEX
                val resultCode = result.resultCode
                val magazingActivity = target as MagazingDetailActivity
                // With RESULT_OK and data, a path applies the live background and a missing path
                // finishes the activity. Any other result, or null data, also finishes it.
                if (resultCode == -1) {
                    val data = result.data
                    if (data != null) {
                        val path = data.getStringExtra("arg_result_path")
                        if (path != null) {
                            magazingActivity.bgUrl = path
                            magazingActivity.applyLiveBg(path)
                        } else {
                            magazingActivity.finish()
                        }
                        // Returning here stops the finish() below from closing the activity right
                        // after a background was applied.
                        return
                    }
                }
                magazingActivity.finish()
            }
            else -> {
                // This covers every kind not matched above; like kind 3, it only re-runs the
                // contact count when the activity is not finishing.
                val intValue = CallRecordActivity.DEFAULT_FORMAT
                val recordActivity = target as CallRecordActivity
                if (!recordActivity.isFinishing) {
                    recordActivity.runTaskOnce("count_contact", RecordContactTask(recordActivity))
                }
            }
        }
    }

    override fun onItemClick(position: Int) {
        val target = I
        when (H) {
            5 -> {
                val keypadAdapter = target as ImageKeypadAdapter
                // getOrNull makes an out-of-range position yield null, so the click is ignored.
                val imagePad = keypadAdapter.items.getOrNull(position) as ImageKeyPad?
                if (imagePad != null) {
                    val listener = keypadAdapter.listener as KeypadClickListener?
                    if (listener != null) {
                        val activity = listener as ImageKeypadListActivity
                        Log.d("KeypadListActivity", "onKeyPadItemClick: ")
                        // The dialog is shown and stored on the activity before any loading
                        // starts, so the loading work can report through it.
                        val adapter = GetBackgroundDialog(
                            activity,
                            com.google.android.material.datepicker.h_2(7, activity)
                        )
                        adapter.create()
                        adapter.show()
                        activity.adapter = adapter
                        // If the activity has no presenter, a fresh ResourceLoader bound to the
                        // activity is used for this click only.
                        val presenter3 = activity.presenter
                            ?: ResourceLoader().also { loader ->
                                loader.context = activity
                            }
                        val imagePath = imagePad.path
                        val callback = ResultCallback(11, activity)
                        val fileName = Ref.ObjectRef<String?>()
                        // Example: a path ending in "/keypad/k1.png" gives the file name "k1.png".
                        fileName.element = Uri.parse(imagePath).lastPathSegment
                        val file = fileName.element
                        // A null or empty file name fails at once with "Url invalid".
                        if (file != null && file.length != 0) {
                            if (!imagePath.startsWith("gs:")) {
                                callback.onSuccess(imagePath.replace(file, ""))
                            } else {
                                // For a "gs:" path, "k1.png" becomes "k1.zip", and the archive is
                                // looked up in the context's cache directory.
                                fileName.element = file.replace(".png", ".zip")
                                val zipFile = File(presenter3.context.cacheDir, fileName.element)
                                // While the cached zip is not expired, it is extracted into
                                // resDir/keypad/k1 and that folder is reported; any extraction
                                // error goes to onFailed.
                                if (!ResourceLoader.isExpired(zipFile)) {
                                    try {
                                        val outputDir = File(
                                            File(presenter3.getResDir(), "keypad"),
                                            zipFile.nameWithoutExtension
                                        )
                                        if (!outputDir.exists()) outputDir.mkdir()
                                        val outputPath = outputDir.path
                                        net.lingala.zip4j.ZipFile(zipFile).extractAll(outputPath)
                                        callback.onSuccess(outputPath)
                                    } catch (ex: Exception) {
                                        callback.onFailed(ex)
                                    }
                                    // Returning here skips the download when the cached archive
                                    // could be used.
                                    return
                                }
                                // Otherwise the archive is downloaded into the same cache file,
                                // with separate success, progress and failure listeners registered
                                // on the task.
                                val downloadTask = com.google.firebase.storage.e_2.a()
                                    .e("gs://storage-bucket.example/applock_v2/keypad/files/" + fileName.element)
                                    .a(zipFile)
                                downloadTask.b.a(
                                    null,
                                    null,
                                    ListenerAdapter(
                                        10,
                                        DownloadHandler(presenter3, zipFile, callback, 1)
                                    )
                                )
                                // The fileName ref is shared with the failure listener, so both
                                // listeners see the ".zip" name set above.
                                downloadTask.f.a(
                                    null,
                                    null,
                                    ResourceListener(
                                        3,
                                        ProgressHandler(callback, fileName, presenter3)
                                    )
                                )
                                downloadTask.c.a(null, null, FailureCallback(callback, fileName))
                            }
                        } else {
                            callback.onFailed(Exception("Url invalid"))
                        }
                    }
                }
            }
            6 -> {
                // Negative positions, and positions at or past the end of keypads, are ignored.
                if (position >= 0) {
                    val activity = target as RgbKeypadActivity
                    if (position < activity.keypads.size) {
                        val keypad = activity.keypads[position] as Keypad
                        // For a pro item, when there is no premium manager or pro is not unlocked,
                        // the position is saved in selectedIndex and a dialog driven by
                        // ClickDispatcher 18 is shown instead of applying the keypad.
                        if (keypad.isProItem()) {
                            val premiumManager = activity.premiumManager
                            if (premiumManager == null || !premiumManager.isProUnlocked()) {
                                activity.selectedIndex = position
                                ConfigurableDialog(
                                    activity,
                                    ClickDispatcher(18, activity)
                                ).show()
                                return
                            }
                        }
                        // Free items, or pro items once unlocked, show an interstitial first;
                        // MultiTask kind 21 then continues with the chosen position. A null
                        // adManager throws here.
                        val adManager = activity.adManager!!
                        adManager.showInterstitial(
                            activity,
                            MultiTask(activity, position, 21)
                        )
                    }
                } else {
                    val intValue = RgbKeypadActivity.DEFAULT_INDEX
                }
            }
            else -> {
                val zc = target as Zc
                (zc.J as (Any?) -> Any?).invoke((zc.I as List<*>)[position])
                (zc.L as androidx.appcompat.app.AlertDialog?)?.dismiss()
            }
        }
    }

    /**
     * Kind 4: the tabs of the image keypad screen are named after its categories, in page order.
     */
    override fun onConfigureTab(tab: com.google.android.material.tabs.TabLayout.Tab, position: Int) {
        // The position indexes categories directly, so the category list must have at least as
        // many entries as there are pages.
        tab.text = ((I as ImageKeypadListActivity).categories[position] as com.rendanex.model.ImageKeyPadCat).name
    }

    /**
     * The input is ignored; the result depends only on I, passed to v1_2.y.
     */
    override fun then(o1: Any?) = v1_2.y(I)
}
