/*
 * Walks a persistent vector's trie in both directions, keeping in path the nodes from the root
 * down to the leaf that holds the current index. Each step moves the index by one and refills only
 * the path levels whose 5-bit segment wrapped around.
 */
package app.trie

import app.collections.TrieUtils

internal class TrieIterator<out T>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    height: Int
) : PersistentIteratorBase<T>(index, size) {

    var depth = height

    var path = arrayOfNulls<Any>(depth)

    var isEndOfList = (index == size)

    @Suppress("UNCHECKED_CAST")
    val currentElement: T
        get() = (path[this.depth - 1] as Array<T>)[index and 31]

    init {
        path[0] = root

        // At the end position the path points at the leaf of the last element, so previous can
        // read it.
        fillPath(index - (if (isEndOfList) 1 else 0), 1)
    }

    fun fillPath(index: Int, startLevel: Int) {
        var shift = (depth - startLevel) * 5

        for (level in startLevel until depth) {
            path[level] = (path[level - 1] as Array<Any?>)[TrieUtils.indexSegment(index, shift)]
            shift -= 5
        }
    }

    // Refills the path below the deepest level whose index segment wrapped around.
    fun alignPath(indexPredicate: Int) {
        var diffLevel = 0
        // Counts the low segments equal to the wrapped value. For example, when next reaches index
        // 32 it finds segment 0 and then 1, which gives diffLevel 5 and refills only the leaf
        // level.
        while (TrieUtils.indexSegment(index, diffLevel) == indexPredicate) {
            diffLevel += 5
        }
        if (diffLevel > 0) {
            val sourceIndex = depth - 1 - diffLevel / 5
            fillPath(index, sourceIndex + 1)
        }
    }

    override fun next(): T {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val result = currentElement
        index++
        if (index == size) {
            isEndOfList = true
            return result
        }
        alignPath(0)
        return result
    }

    override fun previous(): T {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }
        index--
        return if (isEndOfList) {
            isEndOfList = false
            currentElement
        } else {
            alignPath(31)
            currentElement
        }
    }
}
