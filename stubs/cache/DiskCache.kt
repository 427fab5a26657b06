// Stands in for the internals of Glide's disk LRU cache (its directory, values per entry, entries and
// the end of an edit) that the editor kind of app.dialer.export.ExportBlockedNumbersDialog reaches.
package cache

import java.io.File

class DiskCache(@JvmField val directory: File, @JvmField val valueCount: Int) {
    @JvmField
    val entries = LinkedHashMap<String, CacheEntry>()

    companion object {
        /** Ends [editor]'s edit of its entry; a successful edit makes the entry readable. */
        @JvmStatic
        fun completeEdit(cache: DiskCache, editor: Any, success: Boolean) {
            // Unlike Glide, touches no files or journal.
            synchronized(cache) {
                val entry = cache.entries.values.firstOrNull { it.currentEditor === editor } ?: return
                entry.currentEditor = null
                if (success) entry.readable = true
            }
        }
    }
}
