package app.tags

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import telecom.TelecomUtils

/**
 * Context helpers that the screens reach under one merged name.
 */
object ContextUtils {
    /** True while this app is the default phone app. */
    @JvmStatic
    fun isDefaultDialer(context: Context): Boolean = TelecomUtils.isDefaultDialer(context)

    /** A stream that writes [file] from its start, or null when it cannot be opened. */
    @JvmStatic
    fun openStream(context: Context, file: File): OutputStream? = try {
        // FileOutputStream truncates an existing file; the caller owns and closes the stream.
        FileOutputStream(file)
    } catch (e: Exception) {
        // Any failure to open, such as a missing folder, gives null instead of throwing.
        null
    }
}
