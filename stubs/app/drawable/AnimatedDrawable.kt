// Stands in for a shrunk library's self-animating drawable: animate(true) starts its next frame.
package app.drawable

import android.graphics.drawable.Drawable

abstract class AnimatedDrawable : Drawable() {
    @JvmField var animating = false

    open fun animate(running: Boolean) {
        animating = running
    }
}
