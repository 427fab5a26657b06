package app.observer

/**
 * A pager whose swiping can be turned off.
 */
interface ScrollLock {
    /**
     * False stops swiping; true allows it again.
     */
    fun setSwipeEnabled(enabled: Boolean)
}
