package com.rendanex.ui.style

import live.OptimizeCallback
import quality.OptimizeListener

/**
 * The live background of the caller-theme preview: shows the contact's poster and tunes the
 * speed of a shader poster.
 */
class BgCallerLiveFragment : BgAutoLoadLiveFragment() {
    fun loadBackground(type: Int, path: String, thumb: String) = postLoadStyle(type, path, thumb)

    fun setupShaderQuality() = startOptimize(null)

    fun setShaderQualityCallback(callback: OptimizeCallback?) {
        // With no qualityController nothing is set and the callback is dropped.
        qualityController?.callback = OptimizeListener(callback, this)
    }
}
