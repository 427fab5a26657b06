// Stands in for an entry of Glide's disk LRU cache: its files, whether it can be read, and the
// editor that currently writes it.
package cache

import java.io.File

class CacheEntry(@JvmField val files: Array<File>) {
    @JvmField
    var readable: Boolean = false

    @JvmField
    var currentEditor: Any? = null
}
