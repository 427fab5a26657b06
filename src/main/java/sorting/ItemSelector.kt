package sorting

import models.FileItem

/** What a file list is ordered by, by [kind]: 8 folders before files, 9 the name, letter case ignored. */
class ItemSelector(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        val file = item as FileItem
        // false orders before true, so folders come first. Every kind except 8 sorts by lowercase
        // name.
        return if (kind == 8) !file.isDirectory else file.name.lowercase()
    }
}
