package app.tags

/**
 * Holds two values for one kind tag; each member casts them to the types its kind implies.
 */
class StatusPanel(
    @JvmField var first: Any?,
    @JvmField val kind: Int,
    @JvmField var second: Any?,
) {
    /** A third value, set after construction by the kinds that need one. */
    @JvmField
    var content: Any? = null
}
