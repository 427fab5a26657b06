package quality

import com.rendanex.ui.style.BgLiveFragment
import live.OptimizeCallback

/**
 * Connects a QualityController run to its fragment: the blurred thumbnail covers the shader while
 * it is measured, then the found speed is saved under the shader's name and the host is told.
 */
class OptimizeListener(val callback: OptimizeCallback?, val fragment: BgLiveFragment) {
    fun onStart() {
        fragment.showHolder()
    }

    fun onFinish(speed: Float) {
        val name = fragment.currentShaderName
        val controller = fragment.qualityController
        // Without a shader name or a controller, nothing is saved, but the holder is still hidden
        // and the callback still told.
        if (!name.isNullOrBlank() && controller != null) {
            controller.prefs.edit().putFloat(name, speed).apply()
        }
        fragment.hideHolder()
        callback?.onOptimized()
    }
}
