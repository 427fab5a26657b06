package live

/**
 * Told by BgLiveFragment when its view is ready, when it is destroyed and when a style of a type
 * (2 video, 3 shader, other image) has been loaded. Hosts name these calls in their own words
 * through the sub-interfaces LiveListener, LiveBackgroundListener and CallActivityListener.
 */
interface BgLiveListener {
    fun onLiveReady()

    fun onLiveDestroyed()

    fun onStyleLoaded(type: Int)
}
