package app.resources

import app.background.ResultCallback
import app.defaults.Callback
import kotlin.Unit as Done

/**
 * Mode selects the branch, but both branches currently report download progress the same way.
 */
class DownloadProgressHandler(
    val callback: ResultCallback,
    val loader: ResourceLoader,
    val mode: Int
) : Callback {

    override fun invoke(obj: Any?): Any? {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if the progress event is not a storage task
                // snapshot.
                val snapshot = obj as com.google.firebase.storage.c_2
                callback.onProgress(ResourceLoader.getProgressPercent(snapshot), "fetchAnswerButtonZip")
                return Done
            }
            else -> {
                val snapshot2 = obj as com.google.firebase.storage.c_2
                callback.onProgress(ResourceLoader.getProgressPercent(snapshot2), "fetchAnswerButtonZip")
                return Done
            }
        }
    }
}
