/*
 * Runs the RGB keypad picker. initData builds a KeypadRenderer that draws a gradient on the
 * preview view through a main-looper handler, restores the stored keypad if there is one, and
 * shows the keypads list in a two-column grid, first refreshing keypad.json from storage when the
 * cached copy is expired. selectKeypad clears every other selected item, selects one, and either
 * persists it or clears the stored choice. onPause stops the renderer's posted redraws and
 * onResume restarts them.
 */
package com.rendanex.ui.keypad.rgb

import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.os.Handler
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.magazine.AdCallback
import app.async.DispatchRunnable
import app.base2.BaseActivity
import g0.g_2 as CallbackDispatcher
import com.bumptech.glide.h_2
import com.google.android.gms.internal.measurement.U1_2
import com.google.firebase.storage.FirebaseStorage
import com.rendanex.ad.view.Banner
import com.rendanex.model.Keypad
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.rgb.RGBKeyPadView
import display.DisplayUtils
import app.download.DownloadResultHandler as DownloadAction
import gradient.GradientColors
import java.io.File
import listeners.FailureListener
import app.listeners.FunctionListener as SuccessListener
import loader.KeypadListLoader
import render.KeypadRenderer
import app.resource.PickerAdapter
import app.resources.ResourceLoader
import app.tags.FragmentStore
import ui.binding.KeyPadListBinding as RgbKeypadBinding
import com.orm.SugarRecord

class RgbKeypadActivity : BaseActivity<RgbKeypadBinding>() {

  /**
   * -1 means no pending selection; onAdsReady ignores any value outside the list.
   */
  var selectedIndex = -1
  var presenter: ResourceLoader? = null
  val keypads = ArrayList<Keypad>()
  var renderer: KeypadRenderer? = null

  companion object {
    const val DEFAULT_INDEX = 0
  }

  override fun shouldExitOnBack(): Boolean {
    adManager!!.showInterstitial(this, AdCallback(10, this))
    return true
  }

  override fun getAdBannerIds(): IntArray? = intArrayOf(R.id.adsBanner)

  override fun initView() {
    val root = layoutInflater.inflate(R.layout.activity_rgb_keypad, null, false)
    // Id of the view currently being looked up, reported if it is missing
    var missingId = R.id.adsBanner
    if (U1_2.i<Banner>(R.id.adsBanner, root) != null) {
      missingId = R.id.recyclerView
      val recyclerView: RecyclerView? = U1_2.i(R.id.recyclerView, root)
      if (recyclerView != null) {
        missingId = R.id.rgbRender
        val keyPadView: RGBKeyPadView? = U1_2.i(R.id.rgbRender, root)
        if (keyPadView != null) {
          binding = RgbKeypadBinding(root as LinearLayout, recyclerView, keyPadView)
          return
        }
      }
    }
    val resourceName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun initData() {
    val handler = Handler(mainLooper)
    val keyPadView = getBinding<RgbKeypadBinding>().keyPadView
    // Inside apply, this is the new renderer, so the DispatchRunnable below receives the renderer
    // and not the activity.
    KeypadRenderer().apply {
      val gradientColors = GradientColors(intArrayOf(-1, -16777216))
      this.handler = handler
      this.view = keyPadView
      this.gradientColors = gradientColors
      this.invalidateTask = DispatchRunnable(15, this)
      // The gradient spans colors.size * 200 px, which is 400 px for the two colors here, and
      // MIRROR reflects it beyond that width.
      shader = LinearGradient(
        0f,
        0f,
        gradientColors.colors.size * 200f,
        0f,
        gradientColors.colors,
        null,
        Shader.TileMode.MIRROR
      )
      matrix = Matrix()
      renderer = this
    }
    val keypad = Keypad.getKeypad()
    // With no stored keypad the preview starts disabled and is only redrawn; selectKeypad enables
    // it later.
    if (keypad == null) {
      keyPadView.isEnabled = false
      keyPadView.invalidate()
    } else {
      keyPadView.isEnabled = true
      renderer!!.setKeypad(keypad)
    }
    presenter = ResourceLoader().apply { context = this@RgbKeypadActivity }
    val binding = getBinding<RgbKeypadBinding>()
    val adapter = PickerAdapter(this).apply {
      @Suppress("UNCHECKED_CAST")
      items = keypads as ArrayList<Any>
    }
    val screenSize = DisplayUtils.getScreenSize(this)
    // Item size is half the screen width minus 24 dp, scaled by 266/328 with integer math. For
    // example, 1080 px at 3x density gives (1080 - 72) / 2 = 504, then 504 * 266 / 328 = 408.
    adapter.value = (screenSize.width - DisplayUtils.dpToPx(this, 24)) / 2 * 266 / 328
    binding.recyclerView.adapter = adapter
    binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
    binding.recyclerView
      .let(::FragmentStore)
      .attach(CallbackDispatcher(6, this))
    showLoading()
    // When the cache is expired, the method returns after starting the download, so the list load
    // below runs only on the fresh-cache path. Success and failure both go to the same onFinished
    // callback.
    if (ResourceLoader.isExpired(File(presenter!!.getCacheFolder(), "keypad.json"))) {
      // Fetch keypad.json from storage into the cache folder
      val loader = presenter!!
      val onFinished = h_2(10, this)
      val keypadRef = FirebaseStorage.getInstance().e(
        "gs://storage-bucket.example/dialer_v2/dialpad/keypad.json"
      )
      val keypadFile = File(loader.getCacheFolder(), "keypad.json")
      val downloadTask = keypadRef.getFile(keypadFile)
      downloadTask.addOnSuccessListener(SuccessListener(9, DownloadAction(keypadFile, 7, onFinished)))
      downloadTask.addOnFailureListener(FailureListener(6, onFinished))
      return
    }
    showLoading()
    runTaskOnce("keypad_list", KeypadListLoader(this))
  }

  /**
   * The unlock dialog's watch-ad choice (ClickDispatcher 18): a rewarded ad is loaded and shown
   * (AdCallback 1); its reward picks the stored keypad again (onAdsReady).
   */
  fun unlockProItem() {
    adManager!!.loadAd(4, 60_000, AdCallback(1, this))
  }

  override fun onAdsReady() {
    if (selectedIndex in 0 until keypads.size) {
      selectKeypad(selectedIndex)
    }
  }

  override fun onPause() {
    super.onPause()
    val renderer = renderer
    // Clearing running and removing invalidateTask stop pending redraws while paused; restarting
    // is left to renderer.resume in onResume.
    if (renderer != null && renderer.running) {
      renderer.running = false
      (renderer.handler as Handler).removeCallbacks(renderer.invalidateTask as DispatchRunnable)
    }
  }

  override fun onResume() {
    super.onResume()
    renderer?.resume()
  }

  fun selectKeypad(index: Int) {
    // index must lie within keypads or this throws. Other selected items are cleared and their
    // rows refreshed before the early return, so reselecting the current item still clears stray
    // selections.
    val keypad = keypads[index]
    keypads.forEachIndexed { position, e ->
      if (position != index) {
        if (e.isSelected) {
          e.isSelected = false
          getBinding<RgbKeypadBinding>().recyclerView.adapter?.notifyItemChanged(position)
        }
      }
    }
    if (keypad.isSelected) {
      return
    }
    keypad.isSelected = true
    getBinding<RgbKeypadBinding>().recyclerView.adapter?.notifyItemChanged(index)
    // The none item disables the preview and deletes every stored Keypad row through SugarRecord;
    // any other item is saved and handed to the renderer.
    if (keypad.isNone()) {
      getBinding<RgbKeypadBinding>().keyPadView.isEnabled = false
      SugarRecord.deleteAll(Keypad::class.java)
    } else {
      keypad.save()
      renderer?.setKeypad(keypad)
      // The renderer is resumed only when the preview was disabled, as after the none item or a
      // start without a stored keypad.
      if (!getBinding<RgbKeypadBinding>().keyPadView.isEnabled) {
        getBinding<RgbKeypadBinding>().keyPadView.isEnabled = true
        renderer?.resume()
      }
    }
  }
}
