// Stands in for the iterator of the Kotlin standard library's private DelimitedRangesSequence,
// which FileWalk (kind 3) hands out: the ranges of the input that lie between delimiters.
package app.text

import app.filewalk.FileWalk
import app.layout.RangeFinder

/**
 * Yields the IntRange before each delimiter that the finder reports, then the rest of the input.
 * A delimiter of length 0 moves the search on by one char so the walk always ends.
 */
class RangeIterator(walk: FileWalk) : AbstractIterator<Any?>() {
    private val input = walk.root as CharSequence
    @Suppress("UNCHECKED_CAST")
    private val finder = walk.direction as RangeFinder
    /**
     * Starts at 0 and takes no limit, unlike the library's sequence.
     */
    private var start = 0
    private var searchFrom = 0
    private var finished = false

    override fun computeNext() {
        if (finished) {
            done()
            return
        }
        val match = if (searchFrom > input.length) null else input.finder(searchFrom)
        if (match == null) {
            setNext(start until input.length)
            finished = true
            return
        }
        val (index, length) = match
        setNext(start until index)
        start = index + length
        searchFrom = start + if (length == 0) 1 else 0
    }
}
