package tasks

import app.background.ResultCallback
import app.resources.ResourceLoader
import com.google.firebase.storage.c_2
import kotlin.jvm.internal.Ref

/**
 * Progress of a storage download (g0.g_2 kind 5): the percent done goes to the callback, under the
 * name of the file being fetched.
 */
class ProgressHandler(
    private val callback: ResultCallback,
    private val fileName: Ref.ObjectRef<String?>,
    private val loader: ResourceLoader
) : (Any?) -> Any? {
    override fun invoke(snapshot: Any?): Any? {
        // A snapshot of another type throws ClassCastException. A null file name is passed on as
        // "". loader is not read.
        callback.onProgress(ResourceLoader.getProgressPercent(snapshot as c_2), fileName.element ?: "")
        return Unit
    }
}
