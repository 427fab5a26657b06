package app.async

/**
 * Sort orders for content provider queries.
 */
object SortUtils {
    /** Ascending by column, case-insensitive, followed by suffix (such as a " limit a,b" clause). */
    @JvmStatic
    fun sortOrder(column: String, suffix: String): String = "$column COLLATE NOCASE ASC$suffix"
}
