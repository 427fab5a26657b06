package rate

/**
 * The rate screen, as its rating page reaches it.
 */
interface RateCallback {
    /** Asks the user by e-mail what to improve. */
    fun sendFeedback()
}
