/*
 * Yields the directory itself first, then its direct children. The children are listed lazily once
 * the root has been returned.
 */
package app.filewalk

import java.io.File

class TopDownWalkIterator(val walk: FileWalkIterator, file: File) :
    DirectoryWalkState(file) {
    var rootVisited = false
    var children: Array<File>? = null
    var index = 0

    override fun nextFile(): File? {
        if (!rootVisited) {
            rootVisited = true
            return this.root
        }

        if (this.children != null && index >= this.children!!.size) {
            return null
        }

        if (this.children == null) {
            this.children = this.root.listFiles()
            // An empty listing ends the walk for good. A null listing leaves children null, so
            // every later call lists again.
            if (this.children == null || this.children!!.isEmpty()) {
                return null
            }
        }
        return this.children!![index++]
    }
}
