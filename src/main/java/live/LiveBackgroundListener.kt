package live

/**
 * BgLiveListener as the dialer and keypad preview screens name it.
 */
interface LiveBackgroundListener : BgLiveListener {
    fun onLiveBgInitialized()

    fun onLiveBgDestroyed()

    fun onLiveVisibilityChanged(state: Int)

    override fun onLiveReady() = onLiveBgInitialized()

    override fun onLiveDestroyed() = onLiveBgDestroyed()

    /**
     * The loaded style's type is passed on unchanged as the visibility state.
     */
    override fun onStyleLoaded(type: Int) = onLiveVisibilityChanged(type)
}
