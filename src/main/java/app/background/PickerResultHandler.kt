/*
 * Handles picker results for the background list activity, branching on a mode fixed at
 * construction. Mode 0 ignores the result and clicks the binding's button; mode 1 passes an OK
 * result that carries data straight back to the caller and finishes. Any other mode treats the
 * result as a picked Uri. On tab 2 that Uri is a video whose aspect ratio is checked against the
 * screen before it is applied; on other tabs it is sent to CropActivity through settingsLauncher.
 */
package app.background

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.base2.DialogBuilder
import app.tags.BackgroundDrawable
import display.DisplayUtils
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.bg.BackgroundListActivity
import com.rendanex.ui.bg.CropActivity
import ui.binding.ThreeTextBinding

class PickerResultHandler(val activity: BackgroundListActivity, val mode: Int) : ActivityResultCallback<Any?>{
    override fun onActivityResult(result: Any?) {
        when (mode) {
            0 -> {
                // Requires activity.binding to be a ThreeTextBinding; the cast throws otherwise.
                val binding = activity.binding as ThreeTextBinding
                binding.button.performClick()
            }
            1 -> {
                val activityResult = result as ActivityResult
                // A cancelled result, or an OK one without data, leaves the activity open and does
                // nothing.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data
                    if (data != null) {
                        activity.setResult(Activity.RESULT_OK, data)
                        activity.finish()
                    }
                }
            }
            else -> {
                // A null Uri means nothing was picked and ends in the error toast below.
                val uri = result as Uri?
                if (uri != null) {
                    if (activity.currentTab == 2) {
                        val path = uri.toString()
                        if (!activity.isFinishing) {
                            Log.d("BackgroundListActivity", ": $path")
                            var ratio = 0f
                            Log.d("BackgroundListActivity", "checkVideoSize: $path")
                            // Any metadata failure, including a value that does not parse as an
                            // Int, is logged and leaves ratio at 0, which the check below accepts.
                            try {
                                val retriever = MediaMetadataRetriever()
                                retriever.setDataSource(activity, Uri.parse(path))
                                val width =
                                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                                        ?.toInt()
                                val height =
                                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                                        ?.toInt()
                                Log.d(
                                    "BackgroundListActivity",
                                    "checkVideoSize: $width/$height"
                                )
                                if (width != null && height != null) {
                                    // Width over height, e.g. a 1080 by 1920 video gives 0.5625.
                                    ratio = width.toFloat() / height.toFloat()
                                }
                            } catch (ex: Exception) {
                                Log.e("BackgroundListActivity", "checkVideoSize: err", ex)
                            }
                            val screenSize = DisplayUtils.getScreenSize(activity)
                            // Screen width over height, e.g. 1080 by 2400 gives 0.45.
                            val currentRatio = screenSize.width.toFloat() / screenSize.height
                            Log.d(
                                "BackgroundListActivity",
                                ": $ratio/$currentRatio"
                            )
                            // An unknown ratio or one close to the screen's is accepted as is
                            if (ratio == 0f || ratio > currentRatio - 0.15f && ratio < currentRatio + 0.15f) {
                                // With a screen ratio of 0.45 the accepted window is 0.30 to 0.60,
                                // so a 0.5625 video is applied directly, while a landscape 1920 by
                                // 1080 video (1.78) gets the dialog instead.
                                activity.showLoading()
                                activity.runTaskOnce("prepare_video", ApplyBackgroundTask(path, activity))
                            } else {
                                // An out-of-range video is not rejected outright: the positive
                                // button goes to BackgroundActivityActions, while the negative one
                                // still hands the same path on through BackgroundDrawable.
                                DialogBuilder(activity).apply {
                                    setMessage(R.string.msg_video_ratio_bad)
                                    setPositiveButton(
                                        R.string.btn_other_video,
                                        BackgroundActivityActions(activity)
                                    )
                                    setNegativeButton(
                                        R.string.btn_keep_video,
                                        BackgroundDrawable(activity, 16, path)
                                    )
                                }.create().show()
                            }
                        }
                    } else {
                        // Pictures on other tabs go through CropActivity first, with the Uri
                        // string passed as arg_path.
                        val bundle = uri.toString()
                        val intent = Intent(activity, CropActivity::class.java)
                        intent.putExtra("arg_path", bundle)
                        activity.settingsLauncher.launch(intent)
                    }
                } else {
                    Log.d("PhotoPicker", "No media selected")
                    Toast.makeText(activity, R.string.msg_unknow_error, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
