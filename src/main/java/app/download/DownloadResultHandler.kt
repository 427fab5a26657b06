package app.download

import app.resources.ResourceLoader
import app.resources.UploadListener
import com.google.firebase.storage.c_2
import java.io.File

/**
 * Reports a background download to its listener: kind 9 hands on the finished file's path (target
 * is the file), kind 10 the progress in percent (target is the loader).
 */
class DownloadResultHandler(
    private val callback: UploadListener,
    private val kind: Int,
    private val target: Any?
) : (Any?) -> Any? {
    override fun invoke(snapshot: Any?): Any? {
        when (kind) {
            9 -> callback.onSuccess((target as File).path)
            else -> callback.onProgress(ResourceLoader.getProgressPercent(snapshot as c_2), "downloadBg")
        }
        return Unit
    }
}
