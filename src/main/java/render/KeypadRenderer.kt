package render

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.os.Handler
import android.os.Looper
import app.async.DispatchRunnable
import com.rendanex.model.Keypad
import com.rendanex.ui.rgb.RGBKeyPadView
import gradient.GradientColors

/**
 * Animates an RGB keypad preview: invalidateTask moves the gradient shader of the view's paint
 * and redraws it about 30 times a second while running.
 */
class KeypadRenderer {
    var handler: Handler? = null
    var view: RGBKeyPadView? = null
    var gradientColors: GradientColors? = null
    var invalidateTask: Runnable? = null
    var shader: Shader? = null
    var matrix: Matrix? = null
    var running = false

    /** Shows the keypad's colours: 200 px of gradient per colour, mirrored past that. */
    fun setKeypad(keypad: Keypad) {
        keypad.ensureColor()
        // Color.parseColor throws IllegalArgumentException on a colour string it cannot read.
        val colors = GradientColors(keypad.colors.map { Color.parseColor(it) }.toIntArray())
        gradientColors = colors
        val gradient = LinearGradient(
            0f, 0f, colors.colors.size * 200f, 0f, colors.colors, null, Shader.TileMode.MIRROR
        )
        // The new gradient keeps the current offset of the shared matrix, so a colour change does
        // not jump.
        matrix?.let { gradient.setLocalMatrix(it) }
        shader = gradient
        view?.paint?.shader = gradient
        view?.invalidate()
    }

    /** Starts the redraw loop unless it runs already or the view is disabled. */
    fun resume() {
        val view = view ?: return
        // The running check keeps a second resume from posting the step twice, which would double
        // the loop. A disabled view is never animated.
        if (running || !view.isEnabled) return
        // Puts the gradient back on the paint before the loop runs.
        view.paint.shader = shader
        running = true
        invalidateTask?.let { handler?.post(it) }
    }

    /** Stops the redraw loop. */
    fun pause() {
        running = false
        // Removes the queued step as well as clearing running.
        invalidateTask?.let { handler?.removeCallbacks(it) }
    }

    /** Work before each redraw step (app.async.DispatchRunnable kind 15), and the turn it applies. */
    var onFrame: app.frame.FrameAction? = null
    val motion = app.gradient.GradientMotion()

    companion object {
        /** A renderer that animates [view] in [keypad]'s colours on the main thread, as the RGB keypad screen does. */
        fun of(view: RGBKeyPadView, keypad: Keypad) = KeypadRenderer().also {
            // The main looper runs the steps on the UI thread, where invalidate is allowed.
            it.handler = Handler(Looper.getMainLooper())
            it.view = view
            it.matrix = Matrix()
            // handler, view and matrix are set before setKeypad, which uses them.
            it.invalidateTask = DispatchRunnable(15, it)
            it.setKeypad(keypad)
        }
    }
}
