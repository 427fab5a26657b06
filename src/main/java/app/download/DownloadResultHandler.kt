package app.download

import app.ads.AdLoader
import app.resources.ResourceLoader
import app.resources.UploadListener
import com.google.firebase.storage.c_2
import java.io.File

/**
 * Reports a download: kind 7 (the RGB keypad list, first is the downloaded file) dates the file
 * from now and tells target, the screen's next step, that it is done; kind 9 hands on the finished
 * file's path (target is the file), kind 10 the progress in percent (target is the loader) to the
 * listener first.
 */
class DownloadResultHandler(
    private val callback: Any?,
    private val kind: Int,
    private val target: Any?
) : (Any?) -> Any? {
    override fun invoke(snapshot: Any?): Any? {
        when (kind) {
            // Kind 7 stamps the file with the current time, then tells the loader it is done.
            7 -> {
                (callback as File).setLastModified(System.currentTimeMillis())
                (target as AdLoader).onFinish()
            }
            9 -> (callback as UploadListener).onSuccess((target as File).path)
            else -> (callback as UploadListener).onProgress(ResourceLoader.getProgressPercent(snapshot as c_2), "downloadBg")
        }
        return Unit
    }
}
