package app.listeners

import app.resources.UploadListener
import com.google.android.gms.tasks.OnFailureListener

/**
 * Failure listener of a storage task that reports the failure to an upload listener; kind tells the
 * places that make one apart.
 */
class CallbackListener(val kind: Int, private val callback: UploadListener) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // Every failure is passed on; kind does not change what happens.
        callback.onFailed(e)
    }
}
