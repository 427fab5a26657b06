package models

/**
 * A file or folder as the file lists show it: full path, name, whether it is a folder, how many
 * visible children it has, its size in bytes and its last change time (ms).
 */
class FileItem(
    @JvmField val path: String,
    @JvmField val name: String = "",
    @JvmField val isDirectory: Boolean = false,
    @JvmField val children: Int = 0,
    @JvmField val size: Long = 0L,
    @JvmField val modified: Long = 0L,
)
