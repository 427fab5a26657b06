// Stands in for the list-iterator base of the persistent-vector code that Compose runtime embeds
// (internal there, so not reachable); app.trie.TrieIterator, a copy of that code, extends it.
package app.trie

/**
 * A list iterator over positions 0 until size; index is the position of the next element.
 */
abstract class PersistentIteratorBase<out E>(var index: Int, var size: Int) : ListIterator<E> {
    override fun hasNext(): Boolean = index < size

    override fun hasPrevious(): Boolean = index > 0

    override fun nextIndex(): Int = index

    override fun previousIndex(): Int = index - 1
}
