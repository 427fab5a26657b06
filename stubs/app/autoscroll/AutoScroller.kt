// Stands in for androidx.core's AutoScrollHelper and its ClampedScroller (their state is private in
// the served core 1.13.1): the edge auto-scroll of a ListView, ramping up to velocity over rampUp ms
// and down over duration ms once stopped.
package app.autoscroll

import android.view.View
import android.widget.ListView

class ScrollAnimator {
    @JvmField var startTime = 0L
    @JvmField var stopTime = -1L
    @JvmField var lastFrameTime = 0L
    @JvmField var velocity = 0f
    @JvmField var duration = 500L
    @JvmField var rampUp = 500L
    @JvmField var scale = 1f

    /** 0..1 while ramping up after start, 1 while running, falling back to 0 after stopTime. */
    fun interpolate(now: Long): Float {
        if (now < startTime) return 0f
        // Linear here; androidx's ClampedScroller halves this and eases it through a parabola.
        if (stopTime < 0 || now < stopTime) return ((now - startTime).toFloat() / rampUp).coerceIn(0f, 1f)
        return (1f - (now - stopTime).toFloat() / duration).coerceIn(0f, 1f)
    }
}

class AutoScroller(@JvmField val view: View, @JvmField val recycler: ListView) {
    @JvmField var active = false
    @JvmField var needsStart = true
    @JvmField var needsCancel = true
    @JvmField val animator = ScrollAnimator()

    fun canScroll(): Boolean = recycler.canScrollList(if (animator.scale >= 0) 1 else -1)
}
