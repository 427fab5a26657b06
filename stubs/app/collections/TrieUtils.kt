// Stands in for an index helper of the persistent-vector code that Compose runtime embeds
// (internal there, so not reachable); app.trie.TrieIterator, a copy of that code, calls it.
package app.collections

object TrieUtils {
    /** The 5-bit slot of index at the level that shift selects (32 children per node). */
    fun indexSegment(index: Int, shift: Int): Int = (index shr shift) and 31
}
