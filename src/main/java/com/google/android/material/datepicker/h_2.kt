package com.google.android.material.datepicker

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.resource.GetBackgroundListener
import app.resources.UploadListener
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.magazing.MagazingDetailActivity

/**
 * One callback for several screens; kind picks the branch and target must be of the type that
 * branch casts to. Kind 15: the download of the magazine detail's full background (progress, then
 * the local path is shown live and kept for Apply; a failure closes the screen). Kind 7: the image
 * keypad list returns the downloaded keypad's folder (arg_path) to the preview and closes.
 */
class h_2(@JvmField val kind: Int, @JvmField val target: Any?) : UploadListener, GetBackgroundListener {
    override fun onResult(path: String?) {
        when (kind) {
            7 -> {
                val activity = target as Activity
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("arg_path", path))
                activity.finish()
            }
        }
    }

    override fun onFailed(exception: Exception) {
        when (kind) {
            15 -> {
                val activity = target as MagazingDetailActivity
                if (activity.isFinishing) return
                Toast.makeText(activity, R.string.msg_unknow_error, Toast.LENGTH_SHORT).show()
                activity.finish()
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            15 -> {
                val activity = target as MagazingDetailActivity
                if (activity.isFinishing) return
                activity.bgUrl = result as String
                activity.getBinding<ui.binding.ProgressDialogBinding>().contentLayout.visibility = View.GONE
                activity.applyLiveBg(result)
            }
        }
    }

    override fun onProgress(progress: Int, id: String) {
        when (kind) {
            15 -> (target as MagazingDetailActivity).showProgress(progress)
        }
    }
}
