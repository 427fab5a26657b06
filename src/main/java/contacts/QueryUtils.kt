package contacts

/** Pieces of provider queries. */
object QueryUtils {
    /** One "?," per argument, e.g. 3 gives "?,?,?," (the caller trims the last comma). */
    @JvmStatic
    fun placeholders(count: Int): String = "?,".repeat(count)
}
