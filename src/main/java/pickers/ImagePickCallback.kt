package pickers

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.ads.AdLoader
import com.rendanex.ui.bg.BackgroundListActivity

/**
 * After the interstitial in front of the gallery, opens the picker for one image.
 */
class ImagePickCallback : AdLoader {
    var host: Any? = null

    override fun onFinish() {
        // A null host does nothing. Any host that is not a BackgroundListActivity throws
        // ClassCastException.
        val activity = host as BackgroundListActivity? ?: return
        // ImageOnly limits the picker to images and excludes video.
        activity.pickImageLauncher.launch(
            PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                .build()
        )
    }
}
