/*
 * Runs a settings screen where the user picks how incoming calls are announced: system alert, full
 * screen, or a floating window with a downloadable background style. initView builds the view
 * binding, then initData attaches listeners and adapters over the shared categoryList and
 * styleList and replays the stored alert type by clicking its tab. onClick records the chosen type
 * and switches sections. The floating mode needs overlay permission; once it is granted,
 * showCategoryPanel loads categories, onCategoriesLoaded picks one and calls
 * downloadCategoryStyles, and onStylesLoaded fills the style grid. selectStyle and applyStyle put
 * the chosen background on the floating preview.
 */
package com.rendanex.ui.alert

import app.call.ActionRunnable
import app.call.CallHandler as CallActionFactory
import actions.StyleDownloader
import android.content.SharedPreferences
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseActivity
import app.base2.DialogBuilder
import app.base2.GridSpacingDecoration
import ui.binding.SettingsScreenBinding
import app.resources.ResourceLoader
import app.util.TaggedWrapper
import com.google.android.gms.internal.measurement.U1_2
import com.google.firebase.storage.FirebaseStorage
import com.rendanex.ad.view.Banner
import com.rendanex.model.AlertStyle
import com.rendanex.model.AlertStyleCat
import com.rendanex.myphotodialer.dialcolor.R
import app.tags.StatusPanel
import app.tags.FragmentStore as StorageTask
import app.tags.TaggedHolder
import de.hdodenhof.circleimageview.CircleImageView
import defaults.CallPermissionDefaults
import app.delegate.MultiTypeDelegate as Callback
import app.core.TaggedAdapter
import image.DrawableDecoder
import listeners.FailureListener
import handlers.ResultHandler as SuccessListener
import app.dialer.actions.CallActionHandler
import permissions.PermissionHelper
import app.resource.AlertListAdapter
import app.resource.CategoryClickListener
import styles.FadeAction
import styles.ItemClickListener
import styles.OverlayPermissionCallback
import app.resource.PickerAdapter
import com.google.android.gms.tasks.TaskExecutors
import display.DisplayUtils
import java.io.File
import java.io.FileInputStream
import java.util.ArrayList

class CallAlertActivity : BaseActivity<SettingsScreenBinding>(), View.OnClickListener {

    companion object {
        /**
         * Zero has two uses: it is the default stored alert type, which selects the system tab,
         * and in applyStyle it is the style type whose background is loaded from a file path.
         */
        const val DEFAULT_STYLE_TYPE: Int = 0

        /**
         * Refills categoryList in place so the adapter keeps the same list instance. A category is
         * chosen only while the floating tab is selected. For example, with categories [A, B] and
         * none selected, A is marked selected, item 0 is redrawn and A's styles are downloaded.
         */
        @JvmStatic
        fun onCategoriesLoaded(activity: CallAlertActivity, list: List<AlertStyleCat>) {
            val categories = activity.categoryList
            categories.clear()
            categories.addAll(list)
            activity.binding.recyclerViewCat.adapter?.notifyDataSetChanged()
            activity.binding.recyclerViewCat.startLayoutAnimation()
            if (activity.binding.tvAlertFloating.isSelected) {
                val category = activity.getSelectedCategory()
                if (category != null) {
                    category.selected = true
                    activity.binding.recyclerViewCat.adapter?.notifyItemChanged(categories.indexOf(category))
                    activity.downloadCategoryStyles(category)
                }
            }
        }

        /**
         * Replaces styleList in place, then inserts a "none" entry at index 0, so every loaded
         * style sits one position later in the grid than in the given list.
         */
        @JvmStatic
        fun onStylesLoaded(activity: CallAlertActivity, list: List<AlertStyle>) {
            val styles = activity.styleList
            styles.clear()
            styles.addAll(list)
            // The first entry lets the user pick no background style
            styles.add(0, AlertStyle("none"))
            activity.binding.recyclerView.adapter?.notifyDataSetChanged()
            activity.binding.recyclerView.startLayoutAnimation()
        }
    }

    /**
     * Assigned in initData; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var permissionHelper: PermissionHelper

    /**
     * Created in initData and recreated by showCategoryPanel if null; downloadCategoryStyles skips
     * all its work except showLoading while this is null.
     */
    @JvmField
    var cacheManager: ResourceLoader? = null

    /**
     * onResume reads this flag: when it is set and overlay permission is now granted, the flag is
     * cleared and the floating tab is clicked again.
     */
    @JvmField
    var pendingOverlayPermission: Boolean = false

    /**
     * The same instance is handed to the style grid adapter, so updates must change this list in
     * place.
     */
    @JvmField
    val styleList: ArrayList<AlertStyle> = ArrayList()

    /**
     * Shared with the category adapter in the same way as styleList.
     */
    @JvmField
    val categoryList: ArrayList<AlertStyleCat> = ArrayList()

    override fun showLoading() {
        binding.progressBarRoot.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBarRoot.visibility = View.GONE
    }

    override fun getAdBannerIds(): IntArray? = intArrayOf(R.id.adsBanner)

    /**
     * Returning true means back is handled here: the interstitial is shown with a callback object
     * instead of closing at once. adManager must be non-null on this path or the call throws.
     */
    override fun shouldExitOnBack(): Boolean {
        if (isAdPositionBackward()) {
            adManager!!.showInterstitial(this, Callback(19, this))
            return true
        }
        return false
    }

    /**
     * Inflates the layout without a parent and checks each required view for null. Before each
     * lookup, id or innerId records the view being checked, so a failed check leaves the block and
     * the exception names that resource.
     */
    override fun initView() {
        val inflate = layoutInflater.inflate(R.layout.activity_call_alert, null, false)
        var id = R.id.adsBanner
        run bind@{
            if ((U1_2.i(R.id.adsBanner, inflate) as Banner?) == null) return@bind
            id = R.id.contFloatingList
            val searchPanelFrame = U1_2.i(R.id.contFloatingList, inflate) as RelativeLayout? ?: return@bind
            id = R.id.contItems
            if ((U1_2.i(R.id.contItems, inflate) as LinearLayout?) == null) return@bind
            id = R.id.floatingViewCont
            val searchPanel = U1_2.i(R.id.floatingViewCont, inflate) as RelativeLayout? ?: return@bind
            id = R.id.frmCallerPreview
            val root = U1_2.i(R.id.frmCallerPreview, inflate) as RelativeLayout? ?: return@bind
            id = R.id.frmPreview
            if ((U1_2.i(R.id.frmPreview, inflate) as FragmentContainerView?) == null) return@bind
            id = R.id.ic
            // This view is the caller preview root; the next group of views is looked up inside
            // it, not in the whole layout.
            val searchPanelRoot = U1_2.i<View>(R.id.ic, inflate) ?: return@bind
            var innerId = R.id.btnAnswer
            run inner@{
                if ((U1_2.i(R.id.btnAnswer, searchPanelRoot) as AppCompatImageView?) == null) return@inner
                innerId = R.id.btnDecline
                if ((U1_2.i(R.id.btnDecline, searchPanelRoot) as AppCompatImageView?) == null) return@inner
                innerId = R.id.contBtn
                if ((U1_2.i(R.id.contBtn, searchPanelRoot) as LinearLayout?) == null) return@inner
                innerId = R.id.floatingView
                val floatingView = U1_2.i(R.id.floatingView, searchPanelRoot) as FloatingView? ?: return@inner
                innerId = R.id.imgAvatar
                if ((U1_2.i(R.id.imgAvatar, searchPanelRoot) as CircleImageView?) == null) return@inner
                innerId = R.id.tvCallTime
                if ((U1_2.i(R.id.tvCallTime, searchPanelRoot) as TextView?) == null) return@inner
                innerId = R.id.tvName
                if ((U1_2.i(R.id.tvName, searchPanelRoot) as TextView?) == null) return@inner
                innerId = R.id.tvNumber
                if ((U1_2.i(R.id.tvNumber, searchPanelRoot) as TextView?) == null) return@inner
                // Of the preview children, only floatingView is passed on; the others are only
                // checked for presence.
                val searchPanelComponents = StatusPanel(searchPanelRoot as RelativeLayout, 13, floatingView)
                id = R.id.imgEdit
                // These outer lookups sit inside the inner block but exit with return@bind, so a
                // failure here reports id rather than innerId.
                if ((U1_2.i(R.id.imgEdit, inflate) as TextView?) == null) return@bind
                id = R.id.progressBar
                val progressBarRoot = U1_2.i(R.id.progressBar, inflate) as RelativeLayout? ?: return@bind
                id = R.id.recyclerView
                val recyclerView = U1_2.i(R.id.recyclerView, inflate) as RecyclerView? ?: return@bind
                id = R.id.recyclerViewCat
                val recyclerViewCat = U1_2.i(R.id.recyclerViewCat, inflate) as RecyclerView? ?: return@bind
                id = R.id.tvAlertFloating
                val tvAlertFloating = U1_2.i(R.id.tvAlertFloating, inflate) as AppCompatTextView? ?: return@bind
                id = R.id.tvAlertFull
                val tvAlertFull = U1_2.i(R.id.tvAlertFull, inflate) as AppCompatTextView? ?: return@bind
                id = R.id.tvAlertSys
                val tvAlertSys = U1_2.i(R.id.tvAlertSys, inflate) as AppCompatTextView? ?: return@bind
                id = R.id.tvEdit
                val tvEdit = U1_2.i(R.id.tvEdit, inflate) as AppCompatButton? ?: return@bind
                id = R.id.tvMsgSysAlert
                val tvMsgSysAlert = U1_2.i(R.id.tvMsgSysAlert, inflate) as TextView? ?: return@bind
                id = R.id.tvOverPermission
                val tvOverPermission = U1_2.i(R.id.tvOverPermission, inflate) as AppCompatButton? ?: return@bind

                binding = SettingsScreenBinding(inflate as RelativeLayout, searchPanelFrame, searchPanel, root, searchPanelComponents, progressBarRoot, recyclerView, recyclerViewCat, tvAlertFloating, tvAlertFull, tvAlertSys, tvEdit, tvMsgSysAlert, tvOverPermission)
                // The success path returns here, so both throws below run only after a failed
                // lookup.
                return
            }
            val resourceName = searchPanelRoot.resources.getResourceName(innerId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val resourceName = inflate.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Order matters: cacheManager, adapters and permissionHelper are set before the performClick
     * calls at the end, because onClick can reach showCategoryPanel and its loaders.
     */
    override fun initData() {
        cacheManager = ResourceLoader().also { it.context = this }
        binding.tvAlertFloating.setOnClickListener(this)
        binding.tvAlertSys.setOnClickListener(this)
        binding.tvAlertFull.setOnClickListener(this)
        binding.section3.setOnClickListener(ItemClickListener(this, 0))
        binding.tvEdit.setOnClickListener(ItemClickListener(this, 1))
        val categoryView = binding.recyclerViewCat
        val categories = this.categoryList
        // The cast shares the list instance without copying it, which lets onCategoriesLoaded
        // update it in place.
        val categoryAdapter = AlertListAdapter(this, 0).also { it.items = categories as ArrayList<Any> }
        categoryView.adapter = categoryAdapter
        // Orientation 0 is horizontal, giving a single scrolling row of categories.
        binding.recyclerViewCat.layoutManager = LinearLayoutManager(this, 0, false)
        StorageTask(binding.recyclerViewCat).setOnItemClickListener(CategoryClickListener(this, 0))
        val styleView = binding.recyclerView
        val styles = this.styleList
        val styleAdapter = PickerAdapter(this, styles as ArrayList<Any>)
        styleView.adapter = styleAdapter
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        // The spacing decoration uses the same column count, 2, as the grid layout manager.
        val spacing = DisplayUtils.dpToPx(this, 8)
        val decoration = GridSpacingDecoration(spacing, 2)
        binding.recyclerView.addItemDecoration(decoration)
        StorageTask(binding.recyclerView).setOnItemClickListener(CategoryClickListener(this, 1))
        val preview = (binding.searchPanel.second as FloatingView)
        val callNumberTitle = getString(R.string.title_call_number)
        // Fills the preview with sample caller text so styles can be judged before a real call.
        preview.updateCallerInfo("", "Araminta", callNumberTitle)
        val actionFactory = CallActionFactory(3)
        val onGranted = OverlayPermissionCallback(this, 0)
        val onDenied = OverlayPermissionCallback(this, 1)
        val actions = arrayOf(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        val defaults = CallPermissionDefaults.DEFAULT
        // Built around the overlay settings action; the two callbacks are the same class,
        // differing only in their int argument.
        this.permissionHelper = PermissionHelper(actions, this, actionFactory, onGranted, onDenied, null, defaults)
        binding.tvOverPermission.setOnClickListener(ItemClickListener(this, 2))
        val prefs = TaggedHolder.getInstance().value as SharedPreferences
        val alertType = prefs.getInt("incoming.alert", DEFAULT_STYLE_TYPE)
        // The stored type selects the alert mode: 0 (also the default when no value is stored)
        // selects tvAlertSys, 1 tvAlertFull, and any other value floating. performClick runs
        // onClick, which also writes the type back.
        if (alertType != 0) {
            if (alertType != 1) {
                binding.tvAlertFloating.performClick()
                // Shows the stored style on the preview with no follow-up action.
                applyStyle(AlertStyle.style, null)
                // The permission button is shown only while overlay permission is missing.
                if (Settings.canDrawOverlays(this)) {
                    binding.tvOverPermission.visibility = View.GONE
                } else {
                    binding.tvOverPermission.visibility = View.VISIBLE
                }
            } else {
                binding.tvAlertFull.performClick()
            }
        } else {
            binding.tvAlertSys.performClick()
        }
    }

    /**
     * Clears all three tabs and then selects the clicked view, so only one tab stays selected;
     * onCategoriesLoaded checks this state for the floating tab. The values written, 0, 1 and 2,
     * match the ones initData reads back. A view with any other id only changes selection state.
     */
    override fun onClick(view: View?) {
        if (view == null) return
        binding.tvAlertFloating.isSelected = false
        binding.tvAlertSys.isSelected = false
        binding.tvAlertFull.isSelected = false
        view.isSelected = true
        if (view.id == R.id.tvAlertSys) {
            this.hideStylePanel()
            binding.section2.visibility = View.GONE
            binding.label.visibility = View.VISIBLE
            binding.section3.visibility = View.GONE
            TaggedHolder.getInstance().setIncomingAlert(0)
            return
        }
        if (view.id == R.id.tvAlertFull) {
            this.hideStylePanel()
            binding.section2.visibility = View.GONE
            binding.label.visibility = View.GONE
            binding.section3.visibility = View.VISIBLE
            TaggedHolder.getInstance().setIncomingAlert(1)
            return
        }
        if (view.id == R.id.tvAlertFloating) {
            binding.section2.visibility = View.VISIBLE
            binding.label.visibility = View.GONE
            binding.section3.visibility = View.GONE
            TaggedHolder.getInstance().setIncomingAlert(2)
            // Without overlay permission the category panel and preview animation are skipped; the
            // permission button and dialog are shown instead.
            if (Settings.canDrawOverlays(this)) {
                this.showCategoryPanel()
                (binding.searchPanel.second as FloatingView).slideIn()
                binding.tvOverPermission.visibility = View.GONE
                return
            }
            binding.tvOverPermission.visibility = View.VISIBLE
            this.showOverlayPermissionDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        // Covers a return from another screen: the floating tab's click is replayed only once
        // permission is really granted.
        if (this.pendingOverlayPermission && Settings.canDrawOverlays(this)) {
            this.pendingOverlayPermission = false
            binding.tvAlertFloating.performClick()
        }
    }

    fun showOverlayPermissionDialog() {
        val builder = DialogBuilder(this)
        builder.setMessage(R.string.msg_sys_alert_permissin)
        // The cancel button has no listener, so it only closes the dialog.
        builder.setPositiveButton(android.R.string.ok, TaggedHolder(21, this))
        builder.setNegativeButton(android.R.string.cancel, null)
        builder.create().show()
    }

    /**
     * Returns the first category marked selected, or the first category if none is marked, or null
     * for an empty list. With [A, B(selected)] it returns B; with [A, B] and no mark it returns A.
     */
    fun getSelectedCategory(): AlertStyleCat? {
        val categories = this.categoryList
        for (category in categories) {
            if (category.selected) {
                return category
            }
        }
        if (!categories.isEmpty()) {
            return categories.first()
        }
        return null
    }

    /**
     * Does nothing if the panel is already gone; otherwise fades it to transparent and runs the
     * FadeAction when the fade ends.
     */
    fun hideStylePanel() {
        if (binding.section1.visibility == View.GONE) {
            return
        }
        binding.section1.animate().alpha(0.0f).withEndAction(FadeAction(this, 1)).start()
    }

    /**
     * Uses the cached category file when it is present, non-empty and not expired, and the
     * category name is not in the adaptive folder set. In that case the callback gets an empty
     * list and nothing is downloaded. Otherwise the storage path is the base path plus the
     * category name.
     */
    fun downloadCategoryStyles(alertStyleCat: AlertStyleCat) {
        showLoading()
        cacheManager?.let { loader ->
            val listCallback = TaggedAdapter(this, 15, alertStyleCat)
            val alertStyleCatFile = loader.getCatFile(alertStyleCat)
            if (alertStyleCatFile.exists() && alertStyleCatFile.length() > 0 && !ResourceLoader.isExpired(alertStyleCatFile) && !ResourceLoader.getAdaptiveFolderNames().contains(alertStyleCat.name, false)) {
                listCallback.onLoaded(ArrayList<AlertStyle>())
                return
            }
            val str = "gs://storage-bucket.example/dialer_v2/alert_v2/" + alertStyleCat.name
            val task = FirebaseStorage.getInstance().e(str).c()
            val handler = CallActionHandler(loader, alertStyleCatFile, listCallback, str, 2)
            task.addOnSuccessListener(SuccessListener(3, handler))
            // On failure the error is only logged and the loading overlay hidden; the style list
            // stays as it was.
            task.addOnFailureListener { e ->
                Log.e("FloatingAlertService", "downloadCategoryStyles: ", e)
                hideLoading()
            }
        }
    }

    /**
     * Only styles of type DEFAULT_STYLE_TYPE change the preview background; other types just run
     * the action. The action runs once on each path: right after a successful decode, or at the
     * end.
     */
    fun applyStyle(alertStyle: AlertStyle, action: ActionRunnable?) {
        Log.d("FloatingAlertService", "loadStyle: $alertStyle")
        if (alertStyle.type == DEFAULT_STYLE_TYPE) {
            val str = alertStyle.path
            Log.d("FloatingAlertService", "loadBg: $str")
            val file = File(str)
            // A missing or empty file, or a decode exception, falls through to the built-in
            // bg_floating drawable.
            if (file.exists() && file.length() > 0) {
                try {
                    val decoded = DrawableDecoder.decode(this, FileInputStream(file), resources.displayMetrics.densityDpi)
                    (binding.searchPanel.second as FloatingView).background = android.graphics.drawable.BitmapDrawable(resources, decoded)
                    if (action != null) {
                        action.run()
                    }
                    return
                } catch (e1: Exception) {
                    Log.e("FloatingAlertService", "loadBg: ", e1)
                }
            }
            (binding.searchPanel.second as FloatingView).setBackgroundResource(R.drawable.bg_floating)
        }
        if (action != null) {
            action.run()
        }
    }

    /**
     * Marks the tapped style and redraws its grid cell. The "none" entry is replaced by a fresh
     * AlertStyle for display, but the tapped style itself is what gets saved.
     */
    fun selectStyle(alertStyle: AlertStyle, i: Int) {
        alertStyle.isSelected = true
        binding.recyclerView.adapter?.notifyItemChanged(i)
        val isNone = alertStyle.isNone
        if (isNone) {
            AlertStyle()
        } else {
            alertStyle
        }.let {
            applyStyle(it, ActionRunnable(1))
        }
        alertStyle.save()
    }

    /**
     * Returns at once if the panel is already visible; otherwise fades it in and, if data is
     * missing, loads it. Categories are loaded first; styles are fetched only when categories
     * exist and no styles have been loaded yet. If both lists are filled, only the animation runs.
     */
    fun showCategoryPanel() {
        if (binding.section1.visibility == View.VISIBLE) {
            return
        }
        binding.section1.animate().alpha(1.0f).withStartAction(FadeAction(this, 0)).start()
        if (categoryList.isEmpty()) {
            if (this.cacheManager == null) {
                this.cacheManager = ResourceLoader().also {
                    it.context = this
                }
            }
            showLoading()
            val loader = cacheManager!!
            val listCallback = TaggedWrapper(24, this@CallAlertActivity)
            val bgListFile = File(loader.getCacheFolder(), "floating_alert_bg_cat.json")
            // The category list is downloaded again when the cache file is absent, empty or
            // expired; otherwise the callback gets an empty list straight away.
            if (!bgListFile.exists() || bgListFile.length() <= 0 || ResourceLoader.isExpired(bgListFile)) {
                val storage = FirebaseStorage.getInstance()
                val str = "gs://storage-bucket.example/dialer_v2/alert_v2"
                val reference = storage.e(str)
                val task = reference.c()
                val downloader = StyleDownloader(loader, bgListFile, listCallback, 2)
                val successListener = SuccessListener(11, downloader)
                // The success listener runs on the main thread, so it can update views directly.
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener)

                val failureListener = FailureListener(7, listCallback)
                task.addOnFailureListener(failureListener)
                return
            }
            listCallback.onSuccess(ArrayList<AlertStyleCat>())
        } else if (this.styleList.isEmpty()) {
            showLoading()
            val selected = getSelectedCategory()
            // getSelectedCategory is non-null here because categoryList is non-empty, so this
            // check never skips the download.
            if (selected != null) {
                downloadCategoryStyles(selected)
            }
        }
    }
}
