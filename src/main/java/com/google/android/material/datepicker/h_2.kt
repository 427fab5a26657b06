package com.google.android.material.datepicker

import android.view.View
import android.widget.Toast
import app.resources.UploadListener
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.magazing.MagazingDetailActivity

/**
 * One callback for several screens; kind picks the branch and target must be of the type that
 * branch casts to. Kind 15: the download of the magazine detail's full background (progress, then
 * the local path is shown live and kept for Apply; a failure closes the screen).
 */
class h_2(@JvmField val kind: Int, @JvmField val target: Any?) : UploadListener,
    app.resource.GetBackgroundListener, View.OnClickListener {
    /** Kind 4: cancel of the flash screen's "turn call flash on?" closes the screen. */
    override fun onClick(view: View) {
        when (kind) {
            // Other kinds ignore the click.
            4 -> (target as android.app.Activity).finish()
        }
    }

    override fun onFailed(exception: Exception) {
        when (kind) {
            15 -> {
                val activity = target as MagazingDetailActivity
                // The result can arrive after the user left. A finishing screen gets no toast and
                // is not finished twice.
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
                // bgUrl is kept before the background is shown so that Apply uses the downloaded
                // path. result must be a String.
                activity.bgUrl = result as String
                // Hiding the progress layout ends the waiting state before the live background
                // starts.
                activity.getBinding<ui.binding.ProgressDialogBinding>().contentLayout.visibility = View.GONE
                activity.applyLiveBg(result)
            }
        }
    }

    override fun onProgress(progress: Int, id: String) {
        when (kind) {
            // The id is not used. The progress value goes straight to the screen.
            15 -> (target as MagazingDetailActivity).showProgress(progress)
        }
    }

    /**
     * Kind 7: the image keypad screen's download dialog was closed with the unpacked keypad's
     * folder; the screen hands it back to the keypad preview as "arg_path" and closes.
     */
    override fun onResult(path: String?) {
        when (kind) {
            7 -> (target as android.app.Activity).run {
                // A null path still returns RESULT_OK, with a null "arg_path" extra.
                setResult(android.app.Activity.RESULT_OK, android.content.Intent().putExtra("arg_path", path))
                finish()
            }
        }
    }
}
