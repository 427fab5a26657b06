/*
 * Crops the image whose path arrives in "arg_path" to the display's aspect ratio, with the result
 * capped at 1920 by 1920. A missing or empty path finishes the activity at once. A loading
 * indicator stays up while ImageLoadTask loads the image once under "load_img". When cropping
 * completes, the bitmap goes to a second ImageLoadTask under "save_crop_bmp". A null bitmap
 * instead hides the loading indicator and shows an error toast.
 */
package com.rendanex.ui.bg

import app.click.handlers.ClickDispatcher
import android.util.Log
import android.widget.Toast
import app.background.ImageLoadTask
import app.base2.BaseActivity
import android.graphics.Bitmap
import com.canhub.cropper.CropImageView
import ui.binding.CropBinding
import display.DisplayUtils

class CropActivity : BaseActivity<CropBinding>(), CropImageView.OnCropImageCompleteListener {

    var imagePath: String? = null

    override fun initView() {
        binding = CropBinding.inflate(layoutInflater)
    }

    override fun initData() {
        if (intent != null) {
            imagePath = intent.getStringExtra("arg_path")
        }
        val path = imagePath
        // The activity finishes before any listener or task is set up, so nothing runs without a
        // path.
        if (path == null || path.isEmpty()) {
            finish()
            return
        }

        binding!!.cropView.setOnCropImageCompleteListener(this)

        // The crop frame follows the ratio reported by DisplayUtils, so the result matches the
        // screen's proportions.
        val x = DisplayUtils.ratio(this).ratioX
        val y = DisplayUtils.ratio(this).ratioY
        binding!!.cropView.setAspectRatio(x, y)

        binding!!.cropView.setMaxCropResultSize(1920, 1920)

        binding!!.button.setOnClickListener(ClickDispatcher(8, this))
        showLoading()
        runTaskOnce("load_img", ImageLoadTask(this))
    }

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        Log.d("CropActivity", "onCropImageComplete: ")
        // A finishing activity ignores the result, so no toast or save task starts while it
        // closes.
        if (!isFinishing()) {
            val cropped = result.bitmap
            if (cropped == null) {
                hideLoading()
                Toast.makeText(this, com.rendanex.myphotodialer.dialcolor.R.string.msg_unknow_error, Toast.LENGTH_SHORT).show()
                return
            }

            runTaskOnce("save_crop_bmp", ImageLoadTask(this, cropped))
        }
    }

    companion object {

        const val DEFAULT_CROP_MODE = 0
    }
}
