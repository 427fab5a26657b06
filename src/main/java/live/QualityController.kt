package live

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.SystemClock
import quality.OptimizeListener
import render.ShaderRenderer
import shader.ShaderView

/**
 * Measures how fast a shader view draws and turns it into the shader's speed: the time its
 * animation advances per frame, so that it moves at the same pace on slow and fast devices. The
 * frame rate counted is capped at fpsLimit when that is above 0. Speeds are kept per shader name
 * in prefs; the callback is told on the handler's thread.
 */
class QualityController(context: Context, val handler: Handler) : ShaderRenderer.FrameListener {
    val prefs: SharedPreferences =
        context.getSharedPreferences("shader_quality", Context.MODE_PRIVATE)
    var shaderView: ShaderView? = null
    var callback: OptimizeListener? = null
    var fpsLimit = 0f

    /** The speed drawn with while measuring, then the speed found. */
    var quality = 0.05f

    /** Start of the measured frames in ms of uptime; 0 before the first frame. */
    var lastFrameTime = 0L
    var frames = 0

    override fun onFrame(renderer: ShaderRenderer) {
        val now = SystemClock.uptimeMillis()
        // The first frame only starts the clock and sets the measuring speed. It is not counted,
        // so SAMPLE_FRAMES intervals are timed after it.
        if (lastFrameTime == 0L) {
            lastFrameTime = now
            frames = 0
            renderer.speed = quality
            return
        }
        frames++
        if (frames < SAMPLE_FRAMES) return
        // Detaching the listener makes the measurement run once per attachment.
        renderer.frameListener = null
        // For example, 30 frames in 500 ms give 60 fps. The floor of 1 ms avoids a division by
        // zero when all the frames share one millisecond.
        var fps = frames * 1000f / (now - lastFrameTime).coerceAtLeast(1L)
        // A limit of 0 or less means the rate is not capped.
        if (fpsLimit > 0f && fps > fpsLimit) fps = fpsLimit
        // 60 fps gives 1/60, about 0.0167. Below 5 fps the speed is clamped to 0.2, and above 200
        // fps to 0.005.
        quality = (1f / fps).coerceIn(MIN_SPEED, MAX_SPEED)
        renderer.speed = quality
        // The value is copied to a local so the posted callback gets this result even if quality
        // changes before it runs.
        val speed = quality
        handler.post { callback?.onFinish(speed) }
    }

    companion object {
        const val SAMPLE_FRAMES = 30
        const val MIN_SPEED = 0.005f
        const val MAX_SPEED = 0.2f
    }
}
