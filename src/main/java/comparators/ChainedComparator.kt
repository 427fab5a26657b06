package comparators

/** Orders by each selector's value in turn, the next one breaking the ties of the one before. */
class ChainedComparator(@JvmField val kind: Int, @JvmField val selectors: Array<(Any?) -> Any?>) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        for (selector in selectors) {
            // compareValues puts null first. Each selector's two values must be mutually
            // Comparable, else ClassCastException.
            val result = compareValues(selector(a) as Comparable<Any>?, selector(b) as Comparable<Any>?)
            if (result != 0) return result
        }
        return 0
    }
}
