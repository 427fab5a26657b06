package app.click.handlers

/** Kind 1: true for a key in [target] (the expired ad-request keys). */
class ExpiredPredicate(val kind: Int, val target: Any?) : java.util.function.Predicate<Any?> {
    /**
     * kind is never read. A null or non-collection target throws on the cast.
     */
    override fun test(value: Any?): Boolean = (target as Collection<*>).contains(value)
}
