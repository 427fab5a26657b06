/*
 * Yields a directory's direct children first and the directory itself last. The children are
 * listed lazily on the first call.
 */
package app.filewalk

import java.io.File

class BottomUpWalkIterator(val walk: FileWalkIterator, file: File) :
    DirectoryWalkState(file) {
    var rootVisited = false
    var children: Array<File>? = null
    var index = 0

    /**
     * Set when listFiles returns null, so a root that cannot be listed is tried only once and then
     * yields just itself.
     */
    var listFailed = false

    override fun nextFile(): File? {
        if (!listFailed && children == null) {
            children = this.root.listFiles()
            if (children == null) {
                listFailed = true
            }
        }

        if (this.children != null && index < this.children!!.size) {
            return this.children!![index++]
        } else if (!rootVisited) {
            rootVisited = true
            return this.root
        } else {
            return null
        }
    }
}
