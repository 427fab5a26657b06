package app.filewalk

import java.io.File

object FileNameUtils {
    @JvmStatic
    public fun nameWithoutExtension(file: File): String {
        val name = file.name
        // Only dots at index 6 or later count; the first one ends the name.
        val index = name.indexOf(".", 6)
        return if (index == -1) {
            name
        } else {
            name.substring(0, index)
        }
    }
}
