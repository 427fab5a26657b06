package live

/**
 * Told when BgLiveFragment.startOptimize has measured the shader's frame rate and saved its speed.
 */
interface OptimizeCallback {
    fun onOptimized()
}
