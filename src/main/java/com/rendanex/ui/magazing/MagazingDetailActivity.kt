/*
 * Shows one background in detail. initData reads the Bg passed under "arg_bg", rebuilds it with a
 * storage path chosen by its type, shows a blurred thumbnail and asks the ResourceLoader to
 * download it. applyLiveBg later passes the resolved uri to the BgLiveFragment in frmLive.
 * onLiveStatusChanged switches between the quality notice for status 3 and the apply state for the
 * rest. A missing Bg ends the screen with an error toast, both at start and when applying.
 */
package com.rendanex.ui.magazing

import app.click.handlers.ClickDispatcher
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentContainerView
import app.base2.BaseActivity
import g0.g_2 as CallbackDispatcher
import android.app.Activity
import androidx.core.graphics.Insets
import com.rendanex.model.Config
import com.bumptech.glide.Glide
import com.google.android.gms.internal.measurement.U1_2
import com.google.android.material.datepicker.h_2
import com.google.firebase.storage.FirebaseStorage
import com.rendanex.model.Bg
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.style.BgLiveFragment
import compat.IntentUtils
import live.LiveListener
import app.resources.ResourceLoader
import app.tags.BackgroundDrawable
import ui.binding.ProgressDialogBinding
import effect.BlurTransform
import contract.ResultContract
import com.bumptech.glide.request.RequestOptions

class MagazingDetailActivity : BaseActivity<ProgressDialogBinding>(), LiveListener {

  var bg: Bg? = null
  var bgUrl = ""
  var presenter: ResourceLoader? = null
  /**
   * Registered as a property initializer, so the launcher exists before the activity starts, as
   * registerForActivityResult requires.
   */
  val pickLauncher = registerForActivityResult(
    ResultContract(5), CallbackDispatcher(7, this)
  )

  companion object {
    const val DEFAULT_INDEX = 0
  }

  override fun onLiveReady() {
  }

  override fun onLiveError() {
  }

  /**
   * Status 3 tunes the shader and shows the quality notice; every other status hides the
   * thumbnail and notice and reveals Apply.
   */
  override fun onLiveStatusChanged(status: Int) {
    if (status == 3) {
      // Without a BgLiveFragment in frmLive, the status is ignored and no visibility changes.
      val fragment = supportFragmentManager.findFragmentById(R.id.frmLive) as BgLiveFragment?
      if (fragment == null) {
        return
      }
      fragment.startOptimize(BackgroundDrawable(this, 22, fragment))
      getBinding<ProgressDialogBinding>().messageText.visibility = View.VISIBLE
      return
    }
    // Status 3 leaves iconImage and cancelButton as they are; only the other statuses change them.
    getBinding<ProgressDialogBinding>().iconImage.visibility = View.GONE
    getBinding<ProgressDialogBinding>().messageText.visibility = View.GONE
    getBinding<ProgressDialogBinding>().cancelButton.visibility = View.VISIBLE
  }

  override fun initView() {
    val root = layoutInflater.inflate(R.layout.activity_magazing, null, false)
    // Id of the view currently being looked up, reported if it is missing
    var missingId = R.id.btnApply
    val btnApply: AppCompatButton? = U1_2.i(R.id.btnApply, root)
    if (btnApply != null) {
      missingId = R.id.contProgress
      val contProgress: LinearLayout? = U1_2.i(R.id.contProgress, root)
      if (contProgress != null) {
        missingId = R.id.contShaderQuality
        val contShaderQuality: AppCompatTextView? = U1_2.i(R.id.contShaderQuality, root)
        if (contShaderQuality != null) {
          missingId = R.id.frmLive
          if (U1_2.i<FragmentContainerView>(R.id.frmLive, root) != null) {
            missingId = R.id.imgThumb
            val imgThumb: AppCompatImageView? = U1_2.i(R.id.imgThumb, root)
            if (imgThumb != null) {
              missingId = R.id.progress_bar
              val progressBar: ProgressBar? = U1_2.i(R.id.progress_bar, root)
              if (progressBar != null) {
                // frmLive only has to exist, since its fragment is looked up through
                // supportFragmentManager. The cast fails if the layout root is not a
                // RelativeLayout.
                binding = ProgressDialogBinding(
                  root as RelativeLayout,
                  btnApply,
                  contProgress,
                  contShaderQuality,
                  imgThumb,
                  progressBar
                )
                return
              }
            }
          }
        }
      }
    }
    val resourceName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun applyInsets(insets: Insets, otherInsets: Insets) {
    // A negative translation lifts both views by the bottom inset; for example, a 48 px inset
    // gives translationY -48.
    getBinding<ProgressDialogBinding>().cancelButton.translationY = -insets.bottom.toFloat()
    getBinding<ProgressDialogBinding>().messageText.translationY = -insets.bottom.toFloat()
  }

  override fun initData() {
    bg = IntentUtils.getParcelable(intent, "arg_bg", Bg::class.java)
    if (bg == null) {
      Toast.makeText(this, R.string.msg_unknow_error, Toast.LENGTH_SHORT)
        .show()
      finish()
      return
    }
    presenter = ResourceLoader().apply { context = this@MagazingDetailActivity }
    val binding = getBinding<ProgressDialogBinding>()
    binding.cancelButton.setOnClickListener(ClickDispatcher(19, this))
    // The passed Bg is used only for its thumb file name; uriName!! throws if the thumb uri has no
    // path segment.
    val uriName = Uri.parse(bg!!.thumb).lastPathSegment
    uriName!!
    val type = Bg.getBgType(uriName)
    // Types 2 and 3 get their own storage roots; every other type, including unknown ones, uses
    // the last root.
    val bgRoot = when (type) {
      2 -> "gs://storage-bucket.example/dialer_v2/bg/video"
      3 -> "gs://storage-bucket.example/dialer_v2/bg/shader"
      else -> "gs://storage-bucket.example/dialer_v2/bg/img"
    }
    // replace strips every occurrence of the type prefix from the file name, not only a leading
    // one, and the result replaces bg.
    bg = (bgRoot + "/" + uriName.replace(Bg.getTypePrefix(type), ""))
      .let { Bg(type, it) }
    // A gs: thumb is loaded through a storage reference and any other thumb as a plain string.
    // Both are center-cropped and blurred, and both fall back to img_blur_live on error.
    if (bg?.thumb?.startsWith("gs:") == true) {
      Glide.with(this)
        .load(FirebaseStorage.getInstance().e(bg!!.thumb))
        .apply(RequestOptions().centerCrop().transform(BlurTransform()))
        .error(R.drawable.img_blur_live)
        .into(binding.iconImage)
    } else {
      Glide.with(this)
        .load(bg!!.thumb)
        .apply(RequestOptions().centerCrop().transform(BlurTransform()))
        .error(R.drawable.img_blur_live)
        .into(binding.iconImage)
    }
    // Makes the progress container visible at 2 before the download starts.
    showProgress(2)
    val presenter = presenter
    val bg = bg!!
    val bgUrlCallback = h_2(15, this)
    presenter!!.downloadBg(bg, bgUrlCallback)
  }

  fun applyLiveBg(uri: String?) {
    if (bg == null) {
      Toast.makeText(this, R.string.msg_unknow_error, Toast.LENGTH_SHORT)
        .show()
      finish()
      return
    }
    val fragment = supportFragmentManager.findFragmentById(R.id.frmLive)
    // If frmLive holds another fragment type, nothing happens; uri!! throws when uri is null.
    if (fragment is BgLiveFragment) {
      val bgType = bg!!.type
      val thumb = bg!!.thumb
      fragment.postLoadStyle(bgType, uri!!, thumb)
    }
  }

  fun showProgress(progress: Int) {
    val binding = getBinding<ProgressDialogBinding>()
    // Visibility is set only on the first call; later calls just update the bar.
    if (binding.contentLayout.visibility != View.VISIBLE) {
      binding.contentLayout.visibility = View.VISIBLE
    }
    binding.progressBar.progress = progress
  }
}
