package listeners

import app.ads.AdLoader
import app.download.DownloadListener
import com.google.android.gms.tasks.OnFailureListener

/**
 * Failure listener of a storage task; kind picks the branch and target must be of the type that
 * branch casts to. Kind 6 (RGB keypad list): the download of keypad.json failed, so the screen goes
 * on with the list it has cached. Kinds 4 and 5: the download's result callback (answer buttons,
 * backgrounds) hears the failure. Kind 7 (alert categories) and kind 3 (magazine): the target is
 * itself a failure listener.
 */
class FailureListener(@JvmField val kind: Int, @JvmField val target: Any?) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when (kind) {
            // The exception is not passed on for kind 6. The loader just finishes with what it
            // has.
            6 -> (target as AdLoader).onFinish()
            4, 5 -> (target as DownloadListener).onFailure(e)
            else -> (target as OnFailureListener).onFailure(e)
        }
    }
}
