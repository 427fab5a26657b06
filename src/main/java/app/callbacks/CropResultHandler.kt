/*
 * Receives activity results for a crop activity and either loads the returned image into its crop
 * view or cancels the activity's result.
 */
package app.callbacks

import android.net.Uri
import androidx.activity.result.ActivityResultCallback as ResultCallback
import com.canhub.cropper.CropImageActivity

/* Mode 0 receives a picked image uri, any other mode a boolean result for the uri stored in latestTmpUri. */
class CropResultHandler(
    val activity: CropImageActivity,
    val mode: Int
) : ResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (mode) {
            0 -> {
                // A null uri means nothing was picked, so the result is cancelled. A non-null uri
                // is stored before loading starts, and loading is skipped when there is no crop
                // view.
                val uri = result as Uri?
                if (uri != null) {
                    CropInternals.setCropImageUri(activity, uri)
                    CropInternals.cropImageView(activity)?.setImageUriAsync(uri)
                } else {
                    activity.setResultCancel()
                }
            }
            else -> {
                // A null result would fail this cast. Success alone is not enough: the stored uri
                // must also be present.
                val isSuccessful = result as Boolean

                if (isSuccessful) {
                    val uri = CropInternals.latestTmpUri(activity)
                    if (uri == null) {
                        activity.setResultCancel()
                    } else {
                        CropInternals.setCropImageUri(activity, uri)
                        CropInternals.cropImageView(activity)?.setImageUriAsync(uri)
                    }
                } else {
                    activity.setResultCancel()
                }
            }
        }

    }
}
