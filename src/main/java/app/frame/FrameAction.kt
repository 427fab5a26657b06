package app.frame

/** Work done before each frame of an animated preview. */
fun interface FrameAction {
    /**
     * Runs before every frame, so it should return quickly.
     */
    fun run()
}
