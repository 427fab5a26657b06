/*
 * Acts as a Sequence whose iterator depends on kind, which the chosen constructor sets. Kind 0
 * walks a file tree with a bottom-up direction, kind 1 generates items from a seed function and a
 * next function, and kind 2 maps another sequence. Kind 3 passes itself to RangeIterator.
 */
package app.filewalk

import app.layout.RangeFinder
import app.text.RangeIterator
import java.io.File
import kotlin.sequences.Sequence

class FileWalk : Sequence<Any?> {
    public val kind: Int
    public val root: Any
    public val direction: Any

    constructor(root: File) {
        kind = 0
        this.root = root
        direction = FileWalkDirection.BOTTOM_UP
    }

    constructor(root: Sequence<Any?>, direction: (Any?) -> Any?) {
        kind = 2
        this.root = root
        this.direction = direction
    }

    constructor(root: () -> Any?, direction: (Any?) -> Any?) {
        kind = 1
        this.root = root
        this.direction = direction
    }

    constructor(input: CharSequence, direction: RangeFinder) {
        kind = 3
        this.root = input
        this.direction = direction
    }

    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> FileWalkIterator(this)
        // generateSequence ends at the first null, whether it comes from the seed or from the next
        // function.
        1 -> generateSequence(root as () -> Any?, direction as (Any) -> Any?).iterator()
        2 -> (root as Sequence<Any?>).map(direction as (Any?) -> Any?).iterator()
        else -> RangeIterator(this)
    }
}
