/*
 * Routes many unrelated callback interfaces through one object. Most overrides cast target to the
 * type that kind expects and run that behaviour, so a kind paired with the wrong target fails with
 * ClassCastException at the cast. Item clicks open the welcome screen, apply an animation, pick or
 * unlock a background, report a category, start an answer task or toggle a contact. Other
 * overrides run event-store transactions, build Firebase components and open helpers, handle ad,
 * reward and activity results, finish task continuations, and post a gzip-compressed JSON log
 * batch over HTTP. The object keeps no mutable state besides its two final fields.
 */
package app.callbacks

import actions.ActivityAction
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener as AdEventListener
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener as AdEventForwarder
import ads.AdProvider as RewardedAdManager
import adstate.RewardedAdState
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.util.Base64
import android.util.Log
import animations.AnimationDialog
import app.task2.MultiTask as AnswerAction
import appcheck.TokenProvider
import appcheck.TokenResult
import backend.HttpResponse
import backend.TransportBackend
import app.background.BackgroundListListener as BackgroundListener
import app.background.BackgroundListFragment as BackgroundPicker
import app.background.PickerDialog as CategoryDialog
import app.base2.BaseActivity
import app.base2.ConfigurableDialog as UnlockDialog
import app.magazine.MagazingFragment as BackgroundFragment
import android.os.CancellationSignal.OnCancelListener as CancelListener
import kotlin.jvm.functions.Function1 as CategoryCallback
import com.canhub.cropper.CropImageActivity
import com.google.android.gms.internal.ads.R9_2
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.nativead.NativeAd as yb
import com.google.android.gms.internal.measurement.v1_2
import com.google.firebase.FirebaseException
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.encoders.EncodingException
import com.google.firebase.storage.StorageRegistrar
import com.rendanex.model.Bg
import com.rendanex.model.Config
import com.rendanex.model.Contact
import com.rendanex.model.ImageBgCat
import com.rendanex.ui.bg.BackgroundListActivity
import com.rendanex.ui.callui.aswer.AnswerButtonActivity
import com.rendanex.ui.dash.DashActivity
import com.rendanex.ui.splash.WelcomeActivity
import app.tags.TaggedHolder as Ref
import com.google.firebase.components.ComponentContainer as Container
import app.contact.holder.ContactPickerBase as ContactPickerFragment
import crop.CropLauncher
import ui.binding.ButtonListBinding as ContactListBinding
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback as HelperCallback
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as HelperConfiguration
import com.google.firebase.inject.Deferred.DeferredHandler
import com.google.firebase.inject.Provider as InstanceProvider
import app.callspeaker.DialerGuideDialog as GuideDialog
import com.google.firebase.components.ComponentFactory as InstanceFactory
import app.dialog.DashClickListener as GuideClickListener
import handlers.CursorHandler
import app.encoding.json.WriterConfig as EncoderConfig
import app.encoding.json.Writer as JsonObjectWriter
import listing.ItemClickListener
import com.google.android.datatransport.runtime.logging.Logging as Logger
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason as DropReason
import org.priroto.phone.activities.MainActivity
import com.google.android.datatransport.cct.internal.BatchedLogRequest as LogBatch
import com.google.android.datatransport.cct.internal.LogResponse
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore as LocalEventStore
import pickers.ImagePickCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback as ResultCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener as RewardCallback
import com.google.android.datatransport.runtime.TransportContext as ContextInfo
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as OpenHelperFactory
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory as FrameworkOpenHelper
import kotlin.Triple as Holder
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
import com.google.android.gms.tasks.Continuation as ContinuationCallback
import com.google.android.gms.tasks.Task as TaskHandle
import com.google.android.gms.tasks.TaskCompletionSource as TaskSource
import tokens.Token
import unlock.UnlockAction
import com.google.android.datatransport.runtime.util.PriorityMapping as Priorities
import kotlinx.coroutines.Job as PendingWork
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/** Shared callback object; [kind] selects which behaviour runs on [target]. */
class OnClickAction(@JvmField val kind: Int, @JvmField val target: Any?) :
    ResultCallback<Any?>,
    ItemClickListener,
    RewardCallback,
    InstanceFactory<Any?>,
    OpenHelperFactory,
    ContinuationCallback<Any?, Any?>,
    AdEventListener,
    CriticalSection<Any?>,
    CancelListener,
    DeferredHandler<Any?> {
    /**
     * Kinds 16, 17 and the default return early for a negative or too-large position. Kind 18 gets
     * null from getOrNull and does nothing.
     */
    override fun onItemClick(position: Int) {

        when (kind) {
            1 -> {
                (target as BackgroundFragment).apply {
                    // Nothing happens while the fragment has no host. Otherwise the host is
                    // treated as MainActivity, and the chosen Bg is sent to WelcomeActivity under
                    // the arg_bg extra through the activity's launcher.
                    val mainListener = host
                    if (mainListener != null) {
                        val activity = mainListener as MainActivity
                        val bg = items[position] as Bg
                        val intent = Intent(activity, WelcomeActivity::class.java)
                        intent.putExtra("arg_bg", bg)
                        activity.welcomeLauncher.launch(intent)
                    }
                }


            }

            16 -> {
                if (position < 0) return
                (target as AnimationDialog).apply {
                    // Only in-range positions reach here; any other position leaves the dialog
                    // open.
                    if (position < arrayItems.size) {
                        val activity: Activity = runtimeActivity.activity
                        // The animation index is applied and the activity recreated only while the
                        // activity is not finishing. For any valid position the dialog is
                        // dismissed either way.
                        if (!activity.isFinishing) {
                            Config.getConfig().applyAnimation(position)
                            activity.recreate()
                        }

                        dismiss()
                    }
                }
            }

            17 -> {
                if (position < 0) return
                (target as BackgroundPicker).apply {
                    if (position >= items.size) return
                    val bg = items[position] as Bg
                    // A none entry starts a pick instead of a selection. filterType 1 logs
                    // onPickImage and shows an interstitial with an ImagePickCallback bound to the
                    // activity. Any other value logs onPickVideo and shows one with ActivityAction
                    // kind 27.
                    if (bg.isNone()) {
                        if (filterType == 1) {
                            val host = listener as BackgroundListener?
                            if (host != null) {
                                val activity: BaseActivity<*> = host as BackgroundListActivity
                                Log.d("BackgroundListActivity", "onPickImage: ")
                                // adManager is asserted non-null, so a missing manager throws
                                // NullPointerException here.
                                val adsManager = activity.adManager!!
                                val callback = ImagePickCallback()
                                callback.host = activity
                                adsManager.showInterstitial(activity, callback)
                            }
                        } else {
                            val host = listener as BackgroundListener?
                            if (host != null) {
                                val activity: BaseActivity<*> = host as BackgroundListActivity
                                Log.d("BackgroundListActivity", "onPickVideo: ")
                                val adsManager = activity.adManager!!
                                adsManager.showInterstitial(activity, ActivityAction(27, activity))
                            }
                        }
                    } else if (listener != null) {
                        // A pro item needs a premiumManager that reports an unlock. With no
                        // manager, or a locked one, the item is stored as selectedBg, the unlock
                        // dialog with UnlockAction kind 6 is shown, and the click returns without
                        // selecting.
                        if (bg.isProItem()) {
                            val additional = (listener!! as BaseActivity<*>).premiumManager
                            if (additional == null || !additional.isProUnlocked()) {
                                val host = listener as BackgroundListener?
                                if (host != null) {
                                    val activity = host as BackgroundListActivity
                                    Log.d("BackgroundListActivity", "unlockItem: ")
                                    activity.selectedBg = bg
                                    UnlockDialog(activity, UnlockAction(6, activity)).show()
                                }
                                return
                            }
                        }

                        // Free items, and pro items once unlocked, go straight to
                        // onBackgroundItemClick.
                        val host = listener as BackgroundListener?
                        if (host != null) {
                            (host as BackgroundListActivity).onBackgroundItemClick(bg)
                        }
                    }

                }
            }

            // getOrNull turns an out-of-range position into a no-op. Otherwise the category's name
            // is passed to the selection callback before the dialog closes.
            18 -> {
                (target as CategoryDialog).apply {
                    (list.getOrNull(position) as ImageBgCat?)?.let {
                        (selection as CategoryCallback<Any?, Any?>).invoke(it.name); dismiss()
                    }
                }

            }

            19 -> {
                // The interstitial is shown with a MultiTask that carries the activity, the
                // clicked position and the value 10.
                val activity: BaseActivity<*> = target as AnswerButtonActivity
                val adsManager = activity.adManager!!
                adsManager.showInterstitial(activity, AnswerAction(activity, position, 10))
            }

            else -> {
                // The default kind toggles a contact. onItemChecked receives the id and the
                // current select flag, and its return value becomes the new flag. Then only that
                // row is redrawn.
                if (position < 0) return
                (target as ContactPickerFragment).run {
                    if (position >= selectedItems.size) return
                    val item = selectedItems[position] as Contact
                    item.select = onItemChecked(item.contactId, item.select)
                    (binding as ContactListBinding).list.adapter?.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Kind 21 hands the provider to the native-component proxy, and every other kind hands it to
     * the remote-config listener. Both go through static helpers on those proxy classes.
     */
    override fun handle(provider: InstanceProvider<Any?>) {
        when (kind) {
            21 -> CrashlyticsNativeComponentDeferredProxy.b(
                target as CrashlyticsNativeComponentDeferredProxy,
                provider
            )

            else -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
        }
    }

    /**
     * The RewardItem is cast to R9_2 before forwarding, so any other implementation throws here.
     */
    override fun onUserEarnedReward(result: RewardItem) {
        (target as RewardedAdManager).onRewardEarned(result as R9_2)
    }

    /**
     * Runs the body of a CriticalSection. Kind 12 returns the built ClientMetrics, kind 13 returns
     * the deleted row count, and kind 11 and the default fall through to return null.
     */
    override fun execute(): Any? {
        when (kind) {
            11 -> {
                (target as Uploader).apply {
                    val store = databaseHelper as LocalEventStore
                    val writableDatabase = store.getDatabase()
                    // Clears every dropped-event counter and stamps the clock time as the last
                    // metrics upload. Both statements run in one transaction, so if either throws,
                    // neither change is committed.
                    writableDatabase.beginTransaction()
                    try {
                        writableDatabase.compileStatement("DELETE FROM log_event_dropped").execute()
                        // The clock value is joined into the SQL text. For example, a reading of
                        // 5000 gives SET last_metrics_upload_ms=5000.
                        writableDatabase.compileStatement(
                            "UPDATE global_log_event_state SET last_metrics_upload_ms="
                                    + store.clock.getTime()
                        ).execute()
                        writableDatabase.setTransactionSuccessful()
                    } finally {
                        writableDatabase.endTransaction()
                    }
                }

            }

            12 -> {
                (target as LocalEventStore).apply {
                    // The builder starts with a null window, null global metrics and an empty
                    // source list. CursorHandler kind 4 receives the store, the empty counterMap
                    // and this builder, and its result is taken as the finished ClientMetrics.
                    val builder = ClientMetrics.newBuilder()
                    builder.setWindow(null)
                    builder.setLogSourceMetricsList(ArrayList())
                    builder.setGlobalMetrics(null)
                    builder.setAppNamespace("")
                    val counterMap = HashMap<String?, Long?>()
                    val db = getDatabase()
                    db.beginTransaction()
                    try {
                        val metrics = tryWithCursor(

                            db.rawQuery(
                                "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                arrayOf<String?>()
                            ), CursorHandler(
                                this, counterMap, builder, 4
                            )

                        ) as ClientMetrics
                        // The return inside try still passes through finally. That commits the
                        // transaction, because it was marked successful first.
                        db.setTransactionSuccessful()
                        return metrics
                    } finally {
                        db.endTransaction()
                    }
                }


            }

            13 -> {
                (target as LocalEventStore).apply {
                    // Events older than ageMs expire. With time 10000 and ageMs 3000 the threshold
                    // is 7000, so rows with timestamp_ms below 7000 are counted and then removed.
                    val threshold = clock.getTime() - eventCleanUp.ageMs
                    val db = getDatabase()
                    db.beginTransaction()
                    try {
                        val args = arrayOf<String?>(threshold.toString())

                        // Expired events are counted per transport name, and each count is
                        // recorded as a MESSAGE_TOO_OLD drop. The same rows are then deleted with
                        // the same argument, all inside one transaction so the recorded drops
                        // match the deletion.
                        db.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ).use { cursor ->
                            while (cursor.moveToNext()) {
                                recordLogEventDropped(
                                    cursor.getInt(0).toLong(),
                                    DropReason.MESSAGE_TOO_OLD, cursor.getString(1)
                                )
                            }
                        }
                        val c = db.delete("events", "timestamp_ms < ?", args)
                        db.setTransactionSuccessful()
                        return c
                    } finally {
                        db.endTransaction()
                    }
                }

            }

            else -> {
                (target as WorkInitializer).apply {
                    // Gathers every transport context that still has stored events and schedules
                    // each one with the dispatcher, passing 1 and false.
                    val db: SQLiteDatabase = (storeHelper as LocalEventStore).getDatabase()
                    db.beginTransaction()
                    val list = try {
                        // The join with events plus distinct yields each context once, however
                        // many events it has, and leaves out contexts with none.
                        val contexts = db.rawQuery(
                            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            arrayOf<String?>()
                        ).use { cursor ->
                            val arrayList = ArrayList<Any?>()
                            while (cursor.moveToNext()) {
                                val schedule = ContextInfo.builder()
                                schedule.setBackendName(cursor.getString(1))
                                // Priority is stored as an int and mapped back through
                                // PriorityMapping. Extras are stored as Base64 with default flags
                                // and decoded here, and a null column stays null.
                                schedule.setPriority(Priorities.valueOf(cursor.getInt(2)))

                                val str: String? = cursor.getString(3)
                                schedule.setExtras(if (str == null) null
                                else Base64.decode(str, 0))
                                arrayList.add(schedule.build())
                            }
                            arrayList
                        }
                        db.setTransactionSuccessful()
                        contexts
                    } finally {
                        db.endTransaction()
                    }

                    // Scheduling happens after endTransaction, so the dispatcher is never called
                    // while the transaction is open.
                    for (context in list) dispatcher.schedule(context as ContextInfo, 1, false)
                }


            }


        }
        // Kinds 12 and 13 return from inside their blocks; every other kind ends here with null.
        return null

    }

    /**
     * Kind 10 returns the stored instance unchanged as the component. Kind 20 delegates to the
     * Crashlytics registrar helper, and all other kinds to the Storage registrar helper.
     */
    override fun create(componentContainer: Container): Any? {
        return when (kind) {
            10 -> target
            20 -> CrashlyticsRegistrar.a(target as CrashlyticsRegistrar, componentContainer)

            else -> StorageRegistrar.a(target as StorageRegistrar, componentContainer)
        }

    }

    /**
     * Keeps only the name and callback of the requested configuration and rebuilds it with target
     * as the Context. Both flags are set to true; the first selects the no-backup directory, which
     * is why a name is required.
     */
    override fun create(configuration: HelperConfiguration): OpenHelper {
        val context: Context = target as Context

        val callback = configuration.callback as HelperCallback
        val name = configuration.name as String?
        if (name == null || name.isEmpty()) {
            throw IllegalArgumentException(
                "Must set a non-null database name to a configuration that uses the no backup directory."
            )
        }
        return FrameworkOpenHelper().create(HelperConfiguration(context, name, callback, true, true))

    }

    override fun onNativeAdLoaded(value: yb) {


        when (kind) {
            // Kind 4 stores the loaded ad, clears the loading flag, records the load time in epoch
            // milliseconds and sets the view model to state 2. Other kinds pass the ad on to
            // target as another listener.
            4 -> {
                (target as RewardedAdState).apply {
                    rewardedStatus = value
                    isLoadingRewarded = false
                    loadedTime = System.currentTimeMillis()
                    viewModel.setState(2)
                }
            }

            else -> {
                (target as AdEventForwarder).run {
                    onNativeAdLoaded(value)

                }
            }
        }
    }

    override fun onActivityResult(value: Any?) {

        // The result may arrive as null. Kind 0 asserts it non-null with !!, and the default
        // branch never reads it.
        val rs = value as ActivityResult?
        when (kind) {
            0 -> {
                (target as CropLauncher).run {
                    val result = rs!!.resultCode
                    val cropImageActivity =
                        (presenter as Ref).value as CropImageActivity

                    // On RESULT_OK the uri comes from the returned Intent's data, falling back to
                    // the launcher's own data field. If both are missing, or for any other result
                    // code, the crop activity is cancelled.
                    if (result == Activity.RESULT_OK) {
                        var uri: Uri? = rs.data?.data
                        uri = uri ?: (data as Uri?)
                        if (uri == null) cropImageActivity.setResultCancel()
                        else {
                            // The uri is stored on the activity before the async load starts. If
                            // k0 is null, only the store happens.
                            cropImageActivity.i0 = uri
                            cropImageActivity.k0?.setImageUriAsync(uri)
                        }
                    } else cropImageActivity.setResultCancel()
                }
            }

            else -> {
                // Shows the dialer guide at most once: only when the config is not default and the
                // guide.open.dialer flag is unset. The flag is written before the dialog appears,
                // so later results skip it.
                if (!Config.getConfig().isDefault() && !(Ref.getInstance().value as SharedPreferences).getBoolean(
                        "guide.open.dialer",
                        false
                    )
                ) {
                    val activity = target as DashActivity
                    (Ref.getInstance().value as SharedPreferences).edit().putBoolean("guide.open.dialer", true).apply()

                    // The guide's click listener is a DashClickListener of kind 0 bound to the
                    // same activity.
                    val clickListener = GuideClickListener(activity, 0)
                    val dialog = GuideDialog(activity)
                    dialog.listener = clickListener
                    dialog.show()
                }


            }
        }


    }

    /**
     * Each kind finishes a task continuation. Kinds 23 to 25 and the default pass the task and
     * their cast target to static helpers.
     */
    override fun then(task: TaskHandle<Any?>): Any? {
        return when (kind) {
            9 -> {
                (target as TokenProvider).run {
                    val token: Token? =
                        cachedToken
                    // A cached token is reused only when more than 300000 ms of its life remains.
                    // For example, a token received at 1000 with expiresIn 400000, checked at time
                    // 50000, has 351000 left, so it is returned.
                    if (token != null && token.receivedAt + token.expiresIn - System.currentTimeMillis() > 300000L) {
                        return v1_2.y(TokenResult.fromToken(cachedToken))
                    }
                    // Otherwise the result pairs a fixed token string with a FirebaseException
                    // saying no AppCheckProvider is installed.
                    val error = FirebaseException(
                        "No AppCheckProvider installed."
                    )
                    // run returns its last expression, so this wrapped result becomes the value of
                    // the when.
                    v1_2.y(TokenResult("eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==", error))
                }

            }

            23 -> {
                SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)


            }

            24 -> {
                Utils.a(target as CountDownLatch, task)


            }

            25 -> {
                CrashlyticsWorker.d(target as Runnable, task)
            }

            else -> {
                CrashlyticsWorker.e(target as TaskSource<*>, task)

            }
        }

    }

    /**
     * Cancelling the signal cancels the coroutine Job held in target.
     */
    override fun onCancel() {
        (target as PendingWork).cancel()

    }

    /**
     * Posts a Triple of url, LogBatch and optional API key, and maps the outcome to an
     * HttpResponse. Transport failures become 500 and encoding or write failures 400. A redirect
     * carries its Location url, and a 200 carries the server's nextRequestWaitMillis.
     */
    @Throws(IOException::class)
    fun sendRequest(requestM: Holder<*, *, *>): HttpResponse {
        val backend = target as TransportBackend

        val TAG = "TRuntime." + "CctTransportBackend"
        val url = requestM.first as URL
        // Level 4 is Log.INFO, so the url is logged only when this tag allows info output.
        if (Log.isLoggable(TAG, 4)) {
            Log.i(TAG, String.format("Making request to: %s", url))
        }
        val connection =
            url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        connection.connectTimeout = 30_000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed, so 301, 302 and 307 reach the caller along with their
        // target.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty(
            "User-Agent",
            "datatransport/3.3.0 android/"
        )
        // These headers declare the body as gzip-compressed JSON and ask the server to reply with
        // gzip too.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = requestM.third as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        try {
            // The nested use closes the gzip stream first, which writes its trailer, and then the
            // connection's output stream, all before the response is read.
            connection.outputStream.use { outputStreamC ->
                GZIPOutputStream(outputStreamC).use { gzipOS ->
                    val payload = requestM.second as LogBatch
                    val writer = BufferedWriter(OutputStreamWriter(gzipOS))
                    val config = backend.encoder.settings as EncoderConfig
                    // The JSON writer takes its encoders, built-in encoders, fallback encoder and
                    // null-skipping setting from the backend encoder's config.
                    val jsonWriter = JsonObjectWriter(
                        writer,
                        config.encoders,
                        config.builtInEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    jsonWriter.encodeValue(payload)
                    // The BufferedWriter is never closed itself, so both flushes are needed to
                    // push its characters into the gzip stream before that stream closes.
                    jsonWriter.writer.flush()
                    writer.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException mean the server was not reached. Both are
            // IOException subclasses, so they are caught before that catch to report 500 with no
            // url and zero wait.
            Logger.e(
                "CctTransportBackend",
                "Couldn't open connection, returning with 500",
                e
            )
            return HttpResponse(500, null, 0L)

        } catch (e: UnknownHostException) {
            Logger.e(
                "CctTransportBackend",
                "Couldn't open connection, returning with 500",
                e
            )
            return HttpResponse(500, null, 0L)

        } catch (e2: EncodingException) {
            // EncodingException and any other IOException while writing are reported as 400.
            Logger.e(
                "CctTransportBackend",
                "Couldn't encode request, returning with 400",
                e2
            )
            return HttpResponse(400, null, 0L)

        } catch (e2: IOException) {
            Logger.e(
                "CctTransportBackend",
                "Couldn't encode request, returning with 400",
                e2
            )
            return HttpResponse(400, null, 0L)

        }

        // Reading responseCode completes the request and blocks until the status line arrives.
        val responseCode = connection.responseCode
        val LOG_TAG = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(LOG_TAG, 4)) {
            Log.i(
                LOG_TAG,
                String.format("Status Code: %d", responseCode)
            )
        }
        Logger.d(
            "CctTransportBackend", "Content-Type: %s",
            connection.getHeaderField("Content-Type")
        )
        Logger.d(
            "CctTransportBackend", "Content-Encoding: %s",
            connection.getHeaderField("Content-Encoding")
        )
        // Redirect codes return the Location header as the next url. For example, a 302 yields
        // HttpResponse(302, that url, 0).
        if (responseCode == 302 || responseCode == 301 || responseCode == 307
        ) {

            val headerField = connection.getHeaderField("Location")
            return HttpResponse(responseCode, URL(headerField), 0L)
        }
        // Any other status besides 200 returns with no url and zero wait.
        if (responseCode != 200) {
            return HttpResponse(responseCode, null, 0L)
        }
        // The body is unzipped only when Content-Encoding is exactly gzip. Both the raw and the
        // wrapping stream are closed by use.
        return connection.inputStream.use { inputStream ->
            val getInputStream =
                if ("gzip" == connection.getHeaderField("Content-Encoding")) GZIPInputStream(inputStream)
                else inputStream
            getInputStream.use { stream ->
                val extractedToken = LogResponse.fromJson(
                    BufferedReader(InputStreamReader(stream))
                ).nextRequestWaitMillis
                HttpResponse(responseCode, null, extractedToken)
            }
        }
    }
}
