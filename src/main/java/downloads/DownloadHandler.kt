package downloads

import app.background.ResultCallback
import app.resources.ResourceLoader
import java.io.File
import net.lingala.zip4j.ZipFile

/**
 * Success of a storage download (g0.g_2 kind 5): kind 1, an image keypad archive, is unpacked into
 * res/keypad/<name> and that folder's path is handed to the callback; a bad archive is reported as
 * the failure.
 */
class DownloadHandler(
    private val loader: ResourceLoader,
    private val file: File,
    private val callback: ResultCallback,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(snapshot: Any?): Any? {
        try {
            val outputDir = File(File(loader.getResDir(), "keypad"), file.nameWithoutExtension)
            if (!outputDir.exists()) outputDir.mkdirs()
            ZipFile(file).extractAll(outputDir.path)
            callback.onSuccess(outputDir.path)
        } catch (ex: Exception) {
            callback.onFailed(ex)
        }
        return Unit
    }
}
