package base

/**
 * Told when its owner should close.
 */
interface CloseListener {
    /**
     * Implementations decide how to close; the caller expects nothing back.
     */
    fun close()
}
