/*
 * Routes callbacks from many unrelated sources through one class: downloads, Glide loaders and
 * pools, Gson object construction, RecyclerView bookkeeping, menu hover, window insets, billing
 * results, profile install results, overlay events and clicks. Each instance stores a numeric kind
 * and a target object, set once at construction. Each callback casts the target to the type it
 * needs through targetTyped. Some callbacks also branch on kind. The kind must match the callback
 * being used; a target of another type fails at the cast. The companion builds default targets for
 * kind-only construction and holds the static ad loading entry point.
 */
package app.background

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.view.menu.MenuPresenter as CascadingMenuPopup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProxyBillingActivityV2
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.google.android.gms.internal.ads.Sb
import com.google.android.gms.internal.ads.Yv
import com.google.android.gms.internal.ads.Z7_2
import com.google.android.gms.internal.ads.v7_2
import com.google.android.gms.internal.ads.yt
import com.google.android.gms.internal.ads.z7_2
import com.google.android.gms.internal.play_billing.n0_2
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.caller.CallerPreviewActivity
import com.rendanex.ui.calller.CallSpeakerActivity
import com.rendanex.ui.callui.aswer.AnswerButtonActivity
import com.rendanex.ui.flash.FlashAlertActivity
import com.rendanex.ui.keypad.image.ImageKeypadListActivity
import com.rendanex.ui.record.CallRecordActivity
import com.rendanex.ui.record.CallRecordPermissionActivity
import java.io.Serializable
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import org.priroto.commons.views.MyTextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback as ResultHandler
import app.adbanner.BannerAd
import com.google.android.gms.ads.AdLoadCallback
import app.adconfig.ClientSettings
import app.adexecutor.AdExecutors
import app.adloader.AdLoaderClient
import app.adoverlay.OverlayEventHandler
import app.adrequest.AdRequestData
import app.base2.BaseActivity
import app.base2.ClickListener
import com.rendanex.myphotodialer.dialcolor.databinding.ActivityCallerPreviewBinding as CallerPreviewBinding
import ui.binding.ToggleBinding as FlashAlertBinding
import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams as CoordinatorLayoutParams
import app.diff.DiffSnapshot
import app.resources.UploadListener as DownloadListener
import com.bumptech.glide.load.engine.Engine
import app.engine.EngineJob
import app.enginejob.EngineJobArgs
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.bumptech.glide.util.pool.FactoryPools.Factory as PoolItemFactory
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.load.model.ModelCache as BoundedCache
import com.bumptech.glide.load.model.ModelLoaderFactory as LoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory as LoaderRegistry
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.UnitModelLoader
import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory as UriFetcherFactory
import com.bumptech.glide.load.model.UriLoader
import androidx.core.util.Pools.Pool as ObjectPool
import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback as InstallResultCallback
import androidx.recyclerview.widget.RecyclerView.LayoutParams
import androidx.recyclerview.widget.RecyclerView.Recycler
import app.recycler.UpdateOp
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.resource.ListLoader
import models.SimpleListItem
import app.sort.AdExecutorTask
import androidx.viewbinding.ViewBinding
import app.viewcompat.DelayedAction
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Each instance holds one kind and one target, and only the callbacks that fit that pair are meant
 * to be called on it. Kind picks the branch in onFailed, onSuccess, onProgress, onClick and the
 * registry build, while target is the object those branches read and change.
 */
class ResultCallback
constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) :
    DownloadListener,
    app.download.DownloadListener,
    ResultHandler<Any?>,
    ClickListener,
    MenuItemHoverListener,
    ObjectConstructor<Any?>,
    PoolItemFactory<Any>,
    LoaderFactory<Any?, Any?>,
    UriFetcherFactory<Any?>,
    ViewBinding,
    InstallResultCallback,
    OnApplyWindowInsetsListener,
    Yv {

    // Always uses kind 19 with the first view as target, which getRoot hands back; the second view
    // is not stored.
    constructor(
        target: MyTextView,
        other: MyTextView,
    ) : this(19, target)

    // Target comes from createTarget, so kind 17, for example, gets a nested ResultCallback(13)
    // whose own target is a bounded cache.
    constructor(
        kind: Int,
    ) : this(kind, createTarget(kind))

    // Kind 0 reports to a background list fragment and kind 6 to an answer button activity. Every
    // other kind is taken as the keypad list activity, with no guard.
    override fun onFailed(e: Exception) {
        when (kind) {
            0 -> {
                val backgroundListFragment: BackgroundListFragment = targetTyped()
                // A null binding or a detached fragment skips everything, since requireContext
                // throws when the fragment is not attached.
                if (backgroundListFragment.binding != null && backgroundListFragment.isAdded) {
                    backgroundListFragment.hideLoading()
                    Toast
                        .makeText(
                            backgroundListFragment.requireContext(),
                            R.string.msg_unknow_error,
                            Toast.LENGTH_SHORT,
                        ).show()
                }
            }
            6 -> {
                val answerButtonActivity: AnswerButtonActivity = targetTyped()
                // Skipping a finishing or destroyed activity keeps hideLoading and the toast off a
                // window that is going away.
                if (!answerButtonActivity.isFinishing && !answerButtonActivity.isDestroyed) {
                    answerButtonActivity.hideLoading()
                    Toast
                        .makeText(
                            answerButtonActivity,
                            e.message,
                            Toast.LENGTH_SHORT,
                        ).show()
                }
            }
            else -> {
                // Unlike the two guarded branches, this one runs even when the activity is
                // closing; a null adapter only skips the dismiss.
                Log.d("KeypadListActivity", "onFailed: $e")
                val keypadListActivity: ImageKeypadListActivity = targetTyped()
                keypadListActivity.adapter?.dismiss()
                Toast
                    .makeText(
                        keypadListActivity,
                        e.message,
                        Toast.LENGTH_SHORT,
                    ).show()
            }
        }
    }

    // On success, kinds 0 and 6 hide their loading state and queue a list reload. Other kinds pass
    // the result text to the keypad adapter's progress display.
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> {
                val backgroundListFragment: BackgroundListFragment = targetTyped()
                if (backgroundListFragment.binding != null && backgroundListFragment.isAdded) {
                    backgroundListFragment.hideLoading()
                    // The key "bg_list" is passed to runTaskOnce together with a ListLoader of
                    // kind 1 bound to this fragment.
                    backgroundListFragment.runTaskOnce("bg_list", ListLoader(1, backgroundListFragment))
                }
            }
            6 -> {
                val answerButtonActivity: AnswerButtonActivity = targetTyped()
                if (!answerButtonActivity.isFinishing && !answerButtonActivity.isDestroyed) {
                    answerButtonActivity.hideLoading()
                    // Same pattern as kind 0, under key "load_list" with a ListLoader of kind 2.
                    answerButtonActivity.runTaskOnce("load_list", ListLoader(2, answerButtonActivity))
                }
            }
            else -> {
                // The result must be a non-null String here; anything else throws at this cast
                // before the adapter is touched.
                val message = result as String
                Log.d("KeypadListActivity", "onSuccess: $message")
                val keypadListActivity: ImageKeypadListActivity = targetTyped()
                keypadListActivity.adapter?.showProgress(message)
            }
        }
    }

    // Kind 0 drops progress updates. Kind 6 shows the value as percent text, so 42 becomes "42%".
    // Other kinds push the raw value to the keypad adapter.
    override fun onProgress(value: Int, id: String) {
        when (kind) {
            0 -> {}
            6 -> {
                val answerButtonActivity: AnswerButtonActivity = targetTyped()
                // Only isFinishing is checked here, while onFailed and onSuccess also check
                // isDestroyed.
                if (!answerButtonActivity.isFinishing) {
                    answerButtonActivity.showLoadingMessage("$value%")
                }
            }
            else -> {
                val keypadListActivity: ImageKeypadListActivity = targetTyped()
                keypadListActivity.adapter?.setProgressValue(value)
            }
        }
    }

    // Asks the loader for a "BANNER" ad with an empty Bundle and mostly null arguments. It then
    // blocks in get() until the result is ready, so the caller waits for the whole request.
    override fun a_5(): BannerAd {
        val loader: AdLoaderClient = targetTyped()
        return loader.requestAd(loader.context, null, "BANNER", null, null, 0, null, Bundle(), null).result.get() as BannerAd
    }

    // Both lists come from the DiffSnapshot target. Two non-null items match only when textRes,
    // imageRes and selected are all equal. Two nulls count as equal, and a null paired with an
    // item throws AssertionError. For example, items with the same textRes and imageRes but
    // different selected values return false.
    fun areItemsSame(oldPosition: Int, newPosition: Int): Boolean {
        val snapshot: DiffSnapshot = targetTyped()
        val oldItem = (snapshot.oldList as List<*>)[oldPosition]
        val newItem = (snapshot.newList as List<*>)[newPosition]
        if (oldItem != null && newItem != null) {
            val current = oldItem as SimpleListItem
            val next = newItem as SimpleListItem
            return current.textRes == next.textRes && current.imageRes == next.imageRes && current.selected == next.selected
        }
        if (oldItem != null || newItem != null) {
            throw AssertionError()
        }
        return true
    }

    // Only the id fields are compared. A null against an item returns false here instead of
    // throwing, and two nulls return true.
    fun areContentsSame(oldPosition: Int, newPosition: Int): Boolean {
        val snapshot: DiffSnapshot = targetTyped()
        val oldItem = (snapshot.oldList as List<*>)[oldPosition]
        val newItem = (snapshot.newList as List<*>)[newPosition]
        if (oldItem != null && newItem != null) {
            val current = oldItem as SimpleListItem
            val next = newItem as SimpleListItem
            return current.id == next.id
        }
        return oldItem == null && newItem == null
    }

    // Returns no payload; it only asserts that both positions hold non-null items.
    fun getChangePayload(oldPosition: Int, newPosition: Int) {
        val snapshot: DiffSnapshot = targetTyped()
        val oldItem = (snapshot.oldList as List<*>)[oldPosition]
        val newItem = (snapshot.newList as List<*>)[newPosition]
        if (oldItem == null || newItem == null) {
            throw AssertionError()
        }
    }

    /** The download callers' names for a failure and for the result (a path or a flag). */
    override fun onFailure(e: Exception) = onFailed(e)

    // Single-argument result path shared with onSuccess, so it follows the same kind branches.
    fun onResultReceived(result: Any?) = onSuccess(result)

    // Reads the response code out of the returned intent with n0_2.c, then hands it and the intent
    // extras to the activity's ResultReceiver d0 when one is set. A resultCode other than -1
    // (Activity.RESULT_OK) or a non-zero response code is logged. The activity is finished in
    // every case, after the receiver has been notified.
    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResult
        val activity: ProxyBillingActivityV2 = targetTyped()
        val data: Intent? = activityResult.data
        val responseCode = n0_2.c(data, "ProxyBillingActivityV2").a
        val receiver: ResultReceiver? = activity.d0
        receiver?.send(responseCode, data?.extras)
        val resultCode = activityResult.resultCode
        if (resultCode != -1 || responseCode != 0) {
            n0_2.f(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode $resultCode and billing's responseCode: $responseCode",
            )
        }
        activity.finish()
    }

    // The stored MyTextView is itself the binding root; this is the path taken by the two-view
    // constructor.
    override fun getRoot(): View {
        val textView: MyTextView = targetTyped()
        return textView
    }

    // Target must be a ContentResolver. Each call makes a new stream fetcher for the given uri.
    override fun build(uri: Uri): DataFetcher<Any?> {
        val resolver: ContentResolver = targetTyped()
        return com.bumptech.glide.load.data.StreamLocalUriFetcher(resolver, uri) as DataFetcher<Any?>
    }

    // Target is an EngineJobArgs, and each field is cast to the concrete type EngineJob needs. The
    // constructor takes the four executors first, then the two Engine listeners, then the pool,
    // which is not the order the fields are read in.
    override fun create(): Any {
        val args: EngineJobArgs = targetTyped()
        val diskCacheExecutor = args.diskCacheExecutor as GlideExecutor
        val engineJobListener = args.engineJobListener as Engine
        val resourceListener = args.resourceListener as Engine
        val sourceExecutor = args.sourceExecutor as GlideExecutor
        val sourceUnlimitedExecutor = args.sourceUnlimitedExecutor as GlideExecutor
        val animationExecutor = args.animationExecutor as GlideExecutor
        val pool = args.pool as ObjectPool<*>
        return EngineJob(
            diskCacheExecutor,
            sourceExecutor,
            sourceUnlimitedExecutor,
            animationExecutor,
            engineJobListener,
            resourceListener,
            pool,
        )
    }

    // Kind 14 wraps the Resources target with the unit loader to resolve resource ids. Kind 15
    // passes this instance as the UriLoader's fetcher factory, so build(uri) above supplies its
    // fetchers and the target must be a ContentResolver. Any other kind expects a nested
    // ResultCallback whose target is the GlideUrl cache, the shape createTarget gives kind 17.
    override fun build(registry: LoaderRegistry): ModelLoader<Any?, Any?> {
        return when (kind) {
            14 -> {
                val unitLoader = UnitModelLoader.getInstance<Uri>()
                val resources: Resources = targetTyped()
                ResourceLoader(resources, unitLoader) as ModelLoader<Any?, Any?>
            }
            15 -> UriLoader(this) as ModelLoader<Any?, Any?>
            else -> HttpGlideUrlLoader(targetTyped<ResultCallback>().target as BoundedCache<GlideUrl, GlideUrl>) as ModelLoader<Any?, Any?>
        }
    }

    // The loader factories keep nothing that needs releasing.
    override fun teardown() {}

    // Each of the four cmd values goes to its own mLayout method with the op's start and count.
    // Any other cmd is ignored.
    fun dispatchUpdate(op: UpdateOp) {
        val cmd = op.cmd
        val recyclerView: RecyclerView = targetTyped()
        when (cmd) {
            1 -> recyclerView.mLayout.c0(op.positionStart, op.itemCount)
            2 -> recyclerView.mLayout.f0(op.positionStart, op.itemCount)
            4 -> recyclerView.mLayout.g0(op.positionStart, op.itemCount)
            8 -> recyclerView.mLayout.e0(op.positionStart, op.itemCount)
        }
    }

    // Returns the attached holder at the position, preferring one that is not hidden.
    fun onRangeAdded(position: Int): ViewHolder? {
        // The scan includes hidden children through the unfiltered count. A removed holder is
        // never chosen.
        val recyclerView: RecyclerView = targetTyped()
        val childCount = recyclerView.mChildHelper.getUnfilteredChildCount()
        var firstViewHolder: ViewHolder? = null
        for (i in 0 until childCount) {
            val childHolder = recyclerView.getChildViewHolder(recyclerView.mChildHelper.getUnfilteredChildAt(i))
            if (childHolder != null && !childHolder.isRemoved() && childHolder.mPosition == position) {
                if (!(recyclerView.mChildHelper.mHiddenViews as ArrayList<*>).contains(childHolder.itemView)) {
                    firstViewHolder = childHolder
                    break
                }
                // A hidden match is kept but the scan goes on, so a later visible match at the
                // same position still wins.
                firstViewHolder = childHolder
            }
        }
        // When the only matches are hidden, the method returns null rather than the hidden holder.
        if (firstViewHolder != null) {
            if (!(recyclerView.mChildHelper.mHiddenViews as ArrayList<*>).contains(firstViewHolder.itemView)) {
                return firstViewHolder
            }
            if (recyclerVerboseLogging) {
                Log.d("RecyclerView", "assuming view holder cannot be find because it is hidden")
            }
        }
        return null
    }

    // Work happens only when the insets differ from the last ones stored. A top system inset above
    // 0 turns on the status bar background. Drawing is switched off only when there is neither
    // that inset nor a view background. The insets are returned unchanged, and a layout pass is
    // requested after every change.
    override fun onApplyWindowInsets(source: View, state: WindowInsetsCompat): WindowInsetsCompat {
        val coordinatorLayout: CoordinatorLayout = targetTyped()
        if (coordinatorLayout.mLastInsets != state) {
            coordinatorLayout.mLastInsets = state
            val hasTopInset: Boolean = state.getSystemWindowInsetTop() > 0
            coordinatorLayout.mDrawStatusBarBackground = hasTopInset
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.background == null)
            val impl = state.mImpl
            if (!impl.isConsumed()) {
                val childCount: Int = coordinatorLayout.childCount
                for (i in 0 until childCount) {
                    val child: View = coordinatorLayout.getChildAt(i)
                    if (child.fitsSystemWindows &&
                        (child.layoutParams as CoordinatorLayoutParams).behavior != null &&
                        impl.isConsumed()
                    ) {
                        break
                    }
                }
            }
            coordinatorLayout.requestLayout()
        }
        return state
    }

    // The range is end-exclusive: start 3 with count 2 covers positions 3 and 4.
    fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        val recyclerView: RecyclerView = targetTyped()
        val childCount = recyclerView.mChildHelper.getUnfilteredChildCount()
        val positionEnd = itemCount + positionStart
        for (i in 0 until childCount) {
            val child = recyclerView.mChildHelper.getUnfilteredChildAt(i)
            val holder = recyclerView.getChildViewHolder(child)
            if (holder != null && !holder.shouldIgnore()) {
                val position = holder.mPosition
                if (position >= positionStart && position < positionEnd) {
                    // Attached holders in range get flags 2 and 1024 and have their inset data
                    // marked dirty, so decorations are measured again.
                    holder.addFlags(2)
                    holder.addFlags(1024)
                    (child.layoutParams as LayoutParams).mInsetsDirty = true
                }
            }
        }
        val recycler: Recycler = recyclerView.mRecycler
        val cachedViews = recycler.mCachedViews
        // Walked from the end because recycleCachedViewAt removes entry i, and entries below i
        // keep their indices.
        for (i in cachedViews.size - 1 downTo 0) {
            val holder = cachedViews[i] as ViewHolder?
            if (holder != null) {
                val position = holder.mPosition
                if (position >= positionStart && position < positionEnd) {
                    holder.addFlags(2)
                    recycler.recycleCachedViewAt(i)
                }
            }
        }
        // Set after both passes so the next layout knows that item data changed.
        recyclerView.mItemsChanged = true
    }

    // Every attached or cached holder at or after positionStart is moved down by itemCount.
    // Inserting 2 at 5 moves a holder at 5 to 7 and leaves one at 4 in place. Only attached
    // holders mark the structure as changed.
    fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        val recyclerView: RecyclerView = targetTyped()
        val childCount = recyclerView.mChildHelper.getUnfilteredChildCount()
        for (i in 0 until childCount) {
            val holder = recyclerView.getChildViewHolder(recyclerView.mChildHelper.getUnfilteredChildAt(i))
            if (holder != null && !holder.shouldIgnore() && holder.mPosition >= positionStart) {
                if (recyclerVerboseLogging) {
                    Log.d(
                        "RecyclerView",
                        "offsetPositionRecordsForInsert attached child $i holder $holder now at position " +
                            (holder.mPosition + itemCount),
                    )
                }
                holder.offsetPosition(itemCount, false)
                recyclerView.mState.mStructureChanged = true
            }
        }
        val cachedViews = recyclerView.mRecycler.mCachedViews
        val cachedCount = cachedViews.size
        for (i in 0 until cachedCount) {
            val holder = cachedViews[i] as ViewHolder?
            if (holder != null && holder.mPosition >= positionStart) {
                if (recyclerVerboseLogging) {
                    Log.d(
                        "RecyclerView",
                        "offsetPositionRecordsForInsert cached $i holder $holder now at position " +
                            (holder.mPosition + itemCount),
                    )
                }
                holder.offsetPosition(itemCount, false)
            }
        }
        // A layout is requested after all positions have been moved, and the added-or-removed flag
        // is set last.
        recyclerView.requestLayout()
        recyclerView.mItemsAddedOrRemoved = true
    }

    // Positions in the closed range between the two ends shift by one toward the vacated spot, and
    // the moved item jumps to toPosition. Moving 2 to 5 sends 2 to 5 and 3, 4, 5 to 2, 3, 4.
    // Moving 5 to 2 sends 5 to 2 and 2, 3, 4 to 3, 4, 5.
    fun onItemRangeMoved(fromPosition: Int, toPosition: Int) {
        val recyclerView: RecyclerView = targetTyped()
        val childCount = recyclerView.mChildHelper.getUnfilteredChildCount()
        val positionStart: Int
        val positionEnd: Int
        val inBetweenOffset: Int
        if (fromPosition < toPosition) {
            positionStart = fromPosition
            positionEnd = toPosition
            inBetweenOffset = -1
        } else {
            positionEnd = fromPosition
            positionStart = toPosition
            inBetweenOffset = 1
        }
        for (i in 0 until childCount) {
            val holder = recyclerView.getChildViewHolder(recyclerView.mChildHelper.getUnfilteredChildAt(i))
            if (holder != null) {
                val position = holder.mPosition
                if (position >= positionStart && position <= positionEnd) {
                    if (recyclerVerboseLogging) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove attached child $i holder $holder")
                    }
                    if (holder.mPosition == fromPosition) {
                        holder.offsetPosition(toPosition - fromPosition, false)
                    } else {
                        holder.offsetPosition(inBetweenOffset, false)
                    }
                    recyclerView.mState.mStructureChanged = true
                }
            }
        }
        // The cached views repeat the same range and offsets as the attached pass, so both sets of
        // holders agree on positions.
        val recycler: Recycler = recyclerView.mRecycler
        val cachedStart: Int
        val cachedEnd: Int
        val cachedOffset: Int
        if (fromPosition < toPosition) {
            cachedStart = fromPosition
            cachedEnd = toPosition
            cachedOffset = -1
        } else {
            cachedEnd = fromPosition
            cachedStart = toPosition
            cachedOffset = 1
        }
        val cachedViews = recycler.mCachedViews
        val cachedCount = cachedViews.size
        for (i in 0 until cachedCount) {
            val holder = cachedViews[i] as ViewHolder?
            if (holder != null) {
                val position = holder.mPosition
                if (position >= cachedStart && position <= cachedEnd) {
                    if (position == fromPosition) {
                        holder.offsetPosition(toPosition - fromPosition, false)
                    } else {
                        holder.offsetPosition(cachedOffset, false)
                    }
                    if (recyclerVerboseLogging) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove cached child $i holder $holder")
                    }
                }
            }
        }
        recyclerView.requestLayout()
        recyclerView.mItemsAddedOrRemoved = true
    }

    // Maps the install result code to its name for logging; unlisted codes such as 9 log an empty
    // message. Codes 6, 7 and 8 log as errors, with data cast to Throwable, which must be null or
    // a Throwable.
    override fun onResultReceived(resultCode: Int, data: Any?) {
        val resultMessage = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", resultMessage)
        } else {
            Log.e("ProfileInstaller", resultMessage, data as Throwable?)
        }

        // The code is stored as the receiver's broadcast result, so it reaches whoever sent the
        // broadcast.
        val resultReceiver: ProfileInstallReceiver = targetTyped()
        resultReceiver.setResultCode(resultCode)
    }

    // Logs the same fixed message whatever code and data arrive.
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    // Kind 2 clicks the preview's apply button. Kind 3 closes the speaker screen. Kind 9 shakes
    // two views. Any other kind opens the call record permission screen from the
    // CallRecordActivity target.
    override fun onClick(view: View) {
        when (kind) {
            2 -> {
                (targetTyped<CallerPreviewActivity>().binding as CallerPreviewBinding).tvApply.performClick()
            }
            3 -> targetTyped<CallSpeakerActivity>().finish()
            9 -> {
                val activity = targetTyped<FlashAlertActivity>()
                // One Animation instance is loaded and started on both views, so they shake
                // together.
                val animation: Animation = AnimationUtils.loadAnimation(activity, R.anim.shake)
                (activity.binding as FlashAlertBinding).contactStatusIcon.startAnimation(animation)
                (activity.binding as FlashAlertBinding).label3.startAnimation(animation)
            }
            else -> {
                val context: Context = targetTyped<CallRecordActivity>()
                context.startActivity(Intent(context, CallRecordPermissionActivity::class.java))
            }
        }
    }

    // Removing callbacks with a null token clears every pending hover action before a new one is
    // scheduled.
    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItem) {
        val popup: CascadingMenuPopup = targetTyped()
        val handler: Handler = popup.mSubMenuHoverHandler
        handler.removeCallbacksAndMessages(null)
        val showingMenus = popup.mShowingMenus
        val size: Int = showingMenus.size

        // Finds the showing entry whose b is this exact menu, compared by identity; index ends at
        // -1 when none matches.
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (showingMenus[index] as androidx.appcompat.view.menu.f_2).b) {
                break
            }
            index++
        }

        if (index == -1) {
            return
        }

        // The entry after the hovered menu is passed on, or null when the menu is the last one.
        // For example, a match at index 1 of 3 entries passes index 2.
        index++

        val next: androidx.appcompat.view.menu.f_2? =
            if (index < showingMenus.size) showingMenus[index] as androidx.appcompat.view.menu.f_2 else null

        val action = DelayedAction(this, next, item, menu, 11, false)
        // The action runs 200 ms later and is posted with the menu as its token, so
        // onItemHoverExit can cancel just this menu's pending action.
        val uptimeMillis: Long = SystemClock.uptimeMillis() + 200L
        popup.mSubMenuHoverHandler.postAtTime(action, menu, uptimeMillis)
    }

    // Cancels only the actions posted with this menu as token; those of other menus stay queued.
    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) {
        val popup: CascadingMenuPopup = targetTyped()
        popup.mSubMenuHoverHandler.removeCallbacksAndMessages(menu)
    }

    // A non-empty event session id replaces the handler's one unless flag xb is on. Codes 8152,
    // 8153 and 8155 dispatch their named events with no parameters.
    fun onOverlayEvent(event: yt) {
        val handler: OverlayEventHandler = targetTyped()
        val sessionId = event.b
        if (!TextUtils.isEmpty(sessionId)) {
            val flag: v7_2 = z7_2.xb
            if (!(ClientSettings.instance.flags.getValue(flag) as Boolean)) {
                handler.sessionId = sessionId
            }
        }
        val code = event.a
        when (code) {
            8152 -> handler.dispatchEvent("onLMDOverlayOpened", HashMap<String, String>())
            8153 -> handler.dispatchEvent("onLMDOverlayClicked", HashMap<String, String>())
            8155 -> handler.dispatchEvent("onLMDOverlayClose", HashMap<String, String>())
            // Code 8157 clears the session, the callback and the open state instead of dispatching
            // anything.
            8157 -> {
                handler.sessionId = null
                handler.callback = null
                handler.isOpen = false
            }
            // The three failure codes share one event name and pass the code as its "error"
            // parameter, so 8161 is sent as "8161".
            8160, 8161, 8162 -> {
                val params = HashMap<String, String>()
                params["error"] = code.toString()
                handler.dispatchEvent("onLMDOverlayFailedToOpen", params)
            }
            else -> {}
        }
    }

    // Target is the Class to build. UnsafeAllocator makes the instance without running any
    // constructor, and any failure is rethrown with advice and the original cause.
    override fun construct(): Any? {
        val clazz: Class<Any> = targetTyped()
        return try {
            UnsafeAllocator.INSTANCE.newInstance(clazz)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to create instance of $clazz. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                e,
            )
        }
    }

    // Unchecked cast of target; a wrong type surfaces where the result is used as a concrete type,
    // not inside this function.
    @Suppress("UNCHECKED_CAST")
    private inline fun <T> targetTyped(): T {
        return target as T
    }

    companion object {
        /**
         * Kind 13 gets a Glide model cache sized 500. Kind 17 gets a ResultCallback of kind 13,
         * which nests that cache as the registry build's default case expects. Kind 18 gets a
         * concurrent map, kind 29 a list, and every other kind an empty ArrayDeque.
         */
        private fun createTarget(kind: Int): Any {
            return when (kind) {
                13 -> BoundedCache<GlideUrl, GlideUrl>(500L)
                17 -> ResultCallback(13)
                18 -> {
                    val map = ConcurrentHashMap<Any, Any>()
                    AtomicInteger(0)
                    map
                }
                29 -> ArrayList<Any>()
                else -> ArrayDeque<Any>()
            }
        }

        @JvmStatic
        fun loadAd(context: Context, request: AdRequestData, callback: AdLoadCallback<*>) {
            z7_2.a(context)
            if (Z7_2.j.p() as Boolean) {
                val flag: v7_2 = z7_2.hb
                if (ClientSettings.instance.flags.getValue(flag) as Boolean) {
                    AdExecutors.background.execute(
                        AdExecutorTask(context, request, callback, 22, false)
                    )
                    return
                }
            }
            Sb(context, 0, request.internalRequest).n(callback)
        }
    }
}
