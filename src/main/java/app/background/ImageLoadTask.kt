/*
 * Runs one of two jobs for CropActivity, fixed by the constructor used. The one-argument form
 * loads the image at activity.imagePath as a bitmap capped at 1920 pixels per side. The bitmap
 * form writes that bitmap to a new file under the app's style folder. doInBackground produces the
 * result, and onPostExecute hands it back to the activity, skipping all UI work if the activity is
 * finishing.
 */
package app.background

import android.graphics.Bitmap
import android.util.Log
import android.widget.Toast
import app.base.BaseSuspendTask
import app.tags.ItemLanguageBinding
import com.bumptech.glide.Glide
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.bg.CropActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import ui.binding.CropBinding

class ImageLoadTask : BaseSuspendTask {

    val activity: CropActivity
    /**
     * 1 means load the source image and 0 means save a bitmap; only the constructors set it.
     */
    val mode: Int

    // Constructor 1: Dùng để load ảnh gốc từ file vào View (mode 1)
    constructor(activity: CropActivity?) : super(null) {
        this.mode = 1
        // The activity is required; a null argument throws NullPointerException here.
        this.activity = activity!!
    }

    // Constructor 2: Dùng để lưu ảnh đã crop ra file (mode 0)
    constructor(activity: CropActivity?, bitmap: Bitmap?) : super(bitmap) {
        this.mode = 0
        this.activity = activity!!
    }

    override fun onPostExecute(result: Any?) {
        when (mode) {
            0 -> { // Ảnh đã được lưu ra file
                val path = result as String?
                if (!activity.isFinishing) {
                    activity.hideLoading()
                    // The saved file path is passed on inside the callback given to
                    // showInterstitial.
                    activity.adManager!!.showInterstitial(activity, ItemLanguageBinding(activity, 14, path))
                }
            }
            else -> { // Ảnh gốc đã được tải
                val bitmap = result as Bitmap?
                if (!activity.isFinishing) {
                    activity.hideLoading()
                    // A null bitmap means loading failed: the user sees an error toast and the
                    // screen closes.
                    if (bitmap == null) {
                        Toast.makeText(activity, R.string.msg_unknow_error, Toast.LENGTH_SHORT).show()
                        activity.finish()
                    } else {
                        // Cần ép kiểu binding để gọi cropView
                        val binding = activity.getBinding<CropBinding>()
                        (binding as CropBinding).cropView.setImageBitmap(bitmap)
                    }
                }
            }
        }
    }

    override fun doInBackground(param: Any?): Any? {
        when (mode) {
            0 -> { // Lưu bitmap ra file trong thư mục "style"
                val bitmap = param as Bitmap
                Log.d("StyleLoader", "saveDialerBackground: ")
                var folder = File(activity.filesDir, "style")
                if (!folder.exists()) folder.mkdirs()
                // Named by the current time in milliseconds with a .jpg suffix, so the JPEG branch
                // below writes it at quality 100.
                val file = File(folder, System.currentTimeMillis().toString() + ".jpg")
                var path = file.path
                val f = File(path)
                var os: FileOutputStream? = null
                try {
                    os = FileOutputStream(f)
                    if (path.endsWith(".png") || path.endsWith(".PNG")) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
                    } else {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
                    }
                } catch (e: Exception) {
                    Log.d("f", "saveIcon: $e")
                } finally {
                    try {
                        os?.close()
                    } catch (ignored: IOException) {
                    }
                }
                path = file.path
                return path
            }
            else -> { // Tải ảnh gốc, giới hạn kích thước
                // Blocks until Glide has decoded the image and applied LimitSizeTransformation, so
                // this must not run on the main thread.
                return Glide.with(activity).asBitmap()
                    .transform(LimitSizeTransformation())
                    .load(activity.imagePath)
                    .submit().get()
            }
        }
    }
}
