package app.tabs

import android.content.Context
import java.io.File

/** Whether a file path already holds a file. */
object MediaChecker {
    @JvmStatic
    fun exists(context: Context, path: String): Boolean = File(path).exists()
}
