package live

/**
 * BgLiveListener as the magazine detail screen names it.
 */
interface LiveListener : BgLiveListener {
    fun onLiveError()

    fun onLiveStatusChanged(status: Int)

    /**
     * Destruction is reported as an error. onLiveReady has no default here.
     */
    override fun onLiveDestroyed() = onLiveError()

    override fun onStyleLoaded(type: Int) = onLiveStatusChanged(type)
}
