package app.callbacks

import android.net.Uri
import app.result.ResultCallback
import com.canhub.cropper.CropImageActivity

/* Mode 0 receives a picked image uri, any other mode a boolean result for the uri stored in m0. */
class CropResultHandler(
    val activity: CropImageActivity,
    val mode: Int
) : ResultCallback {

    override fun onResult(result: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 takes a nullable uri. A null uri means nothing was picked.
                val uri = result as Uri?
                if (uri != null) {
                    activity.i0 = uri
                    activity.k0?.setImageUriAsync(uri)
                } else {
                    activity.f0()
                }
            }
            else -> {
                // The cast is to a non-null Boolean, so a null result throws here.
                val isSuccessful = result as Boolean

                if (isSuccessful) {
                    // Set by the camera branch of ActionInvoker before launching.
                    val uri = activity.m0
                    if (uri == null) {
                        activity.f0()
                    } else {
                        activity.i0 = uri
                        activity.k0?.setImageUriAsync(uri)
                    }
                } else {
                    activity.f0()
                }
            }
        }

    }
}
