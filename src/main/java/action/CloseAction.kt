package action

/**
 * Closes the screen or panel that it stands for.
 */
interface CloseAction {
    fun close()
}
