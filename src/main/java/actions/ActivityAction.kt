package actions

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.ads.AdLoader
import com.rendanex.ui.bg.BackgroundListActivity
import com.rendanex.ui.splash.WelcomeActivity

/**
 * One interstitial callback for several screens; kind picks the branch and target must be of the
 * type that branch casts to. Kind 27: the picker for one video opens after the ad. Kind 22: the
 * splash goes on to the next screen once its interstitial is over.
 */
class ActivityAction(@JvmField val kind: Int, @JvmField val target: Any?) : AdLoader {
    override fun onFinish() {
        // A target of the wrong type for its kind throws ClassCastException; other kinds do
        // nothing.
        when (kind) {
            27 -> (target as BackgroundListActivity).pickImageLauncher.launch(
                PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.VideoOnly)
                    .build()
            )
            22 -> (target as WelcomeActivity).allConditionReady()
        }
    }
}
