/*
 * Shows a grid of shuffled items with a native ad banner above it. When the view is set up, the
 * grid is built first. If the cached magazing.json has expired, it shows the progress bar and
 * starts a task whose success and failure both report to one PageCallback; otherwise it hands the
 * work to a background runnable. fillData replaces the shown items in place. Each time the page is
 * selected, checkAndReloadAd decides whether to load an ad or turn the banner off.
 */
package app.magazine

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.TaskExecutors
import app.callbacks.OnClickAction as ItemClickAction
import app.base2.GridSpacingDecoration
import app.binding2.NativeAdBinding
import app.click.handlers.FragmentHandler
import logging.Log2
import app.config.RemoteConfig as Shape
import app.input.PageCallback
import listeners.FailureListener as FailureListenerAdapter
import app.listeners.FunctionListener as SuccessListenerAdapter
import app.dialer.actions.ActionRunner as FragmentRunnable
import app.loaders.LoaderCallback
import app.click.handlers.ClickDispatcher as PagerClickListener
import app.tags.FragmentStore as RecyclerItemClicks
import app.resource.PickerAdapter
import app.resources.ResourceLoader
import app.ui.util.show
import calls.CallLogCache as Background
import com.google.android.gms.internal.measurement.U1_2
import com.google.firebase.storage.e_2
import com.rendanex.ad.view.NativeBanner
import com.rendanex.myphotodialer.dialcolor.R
import java.io.File
import java.util.ArrayList
import kotlin.math.min
import org.priroto.commons.views.MyGridLayoutManager

class MagazingFragment : BaseFragment<NativeAdBinding>() {
    /**
     * The adapter is built over this same list, so fillData clears and refills it instead of
     * replacing it; a new list would not reach the adapter.
     */
    val items: ArrayList<Any> = ArrayList()
    var cacheHelper: ResourceLoader? = null
    /**
     * This time is in epoch milliseconds and starts at 0, so the three-minute gap in
     * checkAndReloadAd always passes on the first call.
     */
    var lastAdLoadTime = 0L

    /**
     * The ad check runs on every selection, not just once, so the three-minute gap is measured
     * again each time.
     */
    override fun onSelect() {
        super.onSelect()
        Log.d("MangazingPage", "onSelect")
        checkAndReloadAd()
    }

    /**
     * Returns null, so callers of getFragmentHost get no handler from this page.
     */
    override fun getFragmentHost(): FragmentHandler? {
        return null
    }

    override fun createBinding(inflater: LayoutInflater, container:ViewGroup?) {
        val view = layoutInflater.inflate(R.layout.fragment_magazing, container, false)
        // id of the view looked up last, reported when it is missing
        var id = R.id.btnThemeSetting
        // Each lookup result is cast to the expected view type, and a null result stops the chain
        // with id still holding that view's id. For example, if progress is null, the throw below
        // reports R.id.progress.
        val btnThemeSetting =
            U1_2.i(R.id.btnThemeSetting, view) as AppCompatButton?
        if (btnThemeSetting != null) {
            id = R.id.nativeBanner
            val nativeBanner =
                U1_2.i(R.id.nativeBanner, view) as NativeBanner?
            if (nativeBanner != null) {
                id = R.id.progress
                val progressBar =
                    U1_2.i(R.id.progress, view) as ProgressBar?
                if (progressBar != null) {
                    id = R.id.recyclerView
                    val recyclerView =
                        U1_2.i(R.id.recyclerView, view) as RecyclerView?
                    if (recyclerView != null) {
                        // The root view must be a RelativeLayout, or this cast throws.
                        binding = NativeAdBinding(view as RelativeLayout,
                            btnThemeSetting,nativeBanner,progressBar, recyclerView)
                        return
                    }
                }
            }
        }
        // This is reached only when one of the four lookups returned null.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        // The loader needs a context before getCacheFolder is called below.
        cacheHelper = ResourceLoader().apply {
            context = requireContext()
        }

        binding!!.adNativeList.adapter = PickerAdapter(
            requireContext(),
            items,
            4
        )
        // The layout and the spacing decoration both use 3 columns, so a change to one needs the
        // same change to the other.
        binding!!.adNativeList.layoutManager = MyGridLayoutManager(requireContext(), 3)
        binding!!.adNativeList.addItemDecoration(GridSpacingDecoration( 16, 3))
        RecyclerItemClicks(binding!!.adNativeList).setOnItemClick(ItemClickAction(1, this))
        binding!!.adNativeButton.setOnClickListener(PagerClickListener(1, this))
        val loader = cacheHelper ?: return
        val cacheFolder = loader.getCacheFolder()
        // The remote task starts only when the cached file is expired. Otherwise the cached path
        // runs on the Background executor, and the progress bar is not shown.
        if (ResourceLoader.isExpired(File(cacheFolder, "magazing.json"))) {
            binding?.adNativeProgress?.show()
            val callback = PageCallback(3, this)
            val task = e_2.a().e("gs://bucket.example/dialer_v2/bg/magazing").c()
            // Success is delivered on the main thread through the loader callback. Failure goes
            // straight to the same PageCallback, so both outcomes end in one place.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, SuccessListenerAdapter(5, LoaderCallback(cacheHelper!!, 6, callback)))
            task.addOnFailureListener(FailureListenerAdapter(3, callback))
        }else {
            Background.execute(FragmentRunnable(2, this)::invoke)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding may already be null here, so the ad view is released only if it still
        // exists.
        binding?.adNative?.destroy()
    }

    fun checkAndReloadAd() {
        Log.d("MangazingPage", "checkAndReloadAd")
        // All three must hold: the shared object is enabled, the remote flag is on, and more than
        // 180,000 ms (3 × 1000 × 60, three minutes) have passed. Otherwise ads are turned off on
        // the banner.
        if (android.support.v4.media.session.a_2.a!!.enabled
            && Shape.getInstance().isEnabled("dialerv2_enable_magazing_ad")
            && System.currentTimeMillis() - lastAdLoadTime > 3 * 1000L * 60) {
            android.support.v4.media.session.a_2.a!!.loadAd(2, -1, AdCallback(0, this))
        } else {
            binding?.adNative?.setAdEnabled(false)
        }
    }

    /**
     * With more than one entry, a shuffled copy is cut to min(12, size − 1) items. For example, 20
     * entries give 12 items, 5 give 4, and 2 give 1. With zero or one entry, the list is copied as
     * is. The caller's list is never reordered.
     */
    fun fillData(data: List<Any>) {
        Log2.debug(data.size, "fillData", "MangazingPage")
        items.clear()
        if (data.size>1) {
            val source = data.toMutableList()
            source.shuffle()
            items.addAll(source.subList(0, min(12, data.size -1)))
        }else {
            items.addAll(data)
        }
        // The whole list changes, so the adapter is told everything changed, and then the layout
        // animation replays over the new items.
        val adapter = binding!!.adNativeList.adapter
        adapter?.notifyDataSetChanged()
        binding!!.adNativeList.startLayoutAnimation()
    }
}
