/*
 * Strips the extension from a file's name.
 */
package app.filewalk

import java.io.File

object FileNameUtils {
    @JvmStatic
    public fun nameWithoutExtension(file: File): String {
        val name = file.name
        // The last dot starts the extension.
        val index = name.lastIndexOf(".")
        // "archive.tar.gz" gives "archive.tar", and "notes" is returned unchanged.
        return if (index == -1) {
            name
        } else {
            name.substring(0, index)
        }
    }
}
