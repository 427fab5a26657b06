package app.tabs

import android.content.Context
import android.net.Uri
import java.io.File

/** The content a file path is written through: the file itself, created with its folders. */
object MediaUris {
    @JvmStatic
    fun getUri(context: Context, path: String): Uri = Uri.fromFile(File(path))

    @JvmStatic
    fun create(context: Context, path: String): Boolean {
        val file = File(path)
        // Parent folders come first; createNewFile throws if they are missing.
        file.parentFile?.mkdirs()
        // false when the file already exists.
        return file.createNewFile()
    }
}
