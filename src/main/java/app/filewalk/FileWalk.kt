package app.filewalk

import app.generate.GeneratingIterator
import app.layout.RangeFinder
import app.text.RangeIterator
import app.transform.MappingIterator
import java.io.File
import kotlin.sequences.Sequence

class FileWalk : Sequence<Any?> {
    public val kind: Int
    public val root: Any
    public val direction: Any

    constructor(root: File) {
        kind = 0
        this.root = root
        // A file walk always records bottom-up as its direction.
        direction = WalkDirection.BOTTOM_UP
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

    /**
     * kind comes from the constructor: 0 walks files, 1 generates, 2 maps a sequence, 3 finds
     * ranges; any other value takes the range branch.
     */
    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> FileWalkIterator(this)
        1 -> GeneratingIterator(this)
        2 -> MappingIterator(this)
        else -> RangeIterator(this)
    }
}
