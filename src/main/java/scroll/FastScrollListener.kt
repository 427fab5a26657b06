/*
 * The mode is fixed at construction, and target is cast to its matching type on every scroll
 * event, so a mismatched pair throws at the first scroll. The fast-scroller path builds range,
 * extent and offset as a Triple for the list's orientation, then maps the offset into handle
 * travel. The other path recomputes the length and position of each bar and calls j with 0 or 1
 * depending on v.
 */
package scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller
import o2.o_2

/**
 * Listener for RecyclerView scroll events.
 *
 * In mode 0 the [target] is a [RecyclerViewFastScroller] and this listener:
 * 1. Shows/hides the fast scroll handle based on scroll position
 * 2. Updates the handle position based on current scroll position
 *
 * It handles both vertical and horizontal scrolling by checking
 * the orientation of the RecyclerView's LayoutManager.
 *
 * In any other mode the [target] is an [o_2] whose scrollbar state is
 * updated from the current scroll offsets and ranges.
 */
class FastScrollListener(val mode: Int, val target: Any) : RecyclerView.OnScrollListener() {

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        when (mode) {
            0 -> updateFastScroller(view, dx, dy)
            else -> updateScrollbars(view)
        }
    }

    private fun updateFastScroller(view: RecyclerView, dx: Int, dy: Int) {
        val scroller = target as RecyclerViewFastScroller
        if (scroller.W && scroller.I) return
        // f0 gathers every dy and serves as the offset in manual vertical mode.
        scroller.f0 += dy

        // The layout manager must be a LinearLayoutManager; any other type, or none, makes this
        // cast throw.
        val orientation = (view.layoutManager as LinearLayoutManager).orientation
        val (range, extent, offset) = when (orientation) {
            LinearLayoutManager.HORIZONTAL ->
                Triple(
                    view.computeHorizontalScrollRange(),
                    view.computeHorizontalScrollExtent(),
                    view.computeHorizontalScrollOffset()
                )

            // Manual mode takes fullContentHeight and the accumulated f0 in place of the
            // RecyclerView's own range and offset.
            LinearLayoutManager.VERTICAL -> if (scroller.calculateScrollPositionManually) {
                Triple(
                    scroller.fullContentHeight,
                    view.computeVerticalScrollExtent(),
                    scroller.f0
                )
            } else {
                Triple(
                    view.computeVerticalScrollRange(),
                    view.computeVerticalScrollExtent(),
                    view.computeVerticalScrollOffset()
                )
            }

            else -> error("The orientation of the LinearLayoutManager should be horizontal or vertical")
        }

        // There is something to scroll only when the content is longer than the visible extent,
        // which also keeps range minus extent above zero.
        if (extent < range) {
            if (dy != 0 && orientation == LinearLayoutManager.VERTICAL) {
                RecyclerViewFastScroller.animateVisibility(scroller.handleImageView, true)
                scroller.handleImageView.isEnabled = true
                scroller.trackView.isEnabled = true
            }

            // Example: offset 500, range 3000 and extent 1000 give 500/2000 = 0.25; with
            // b(scroller) at 100, the position is 0.25 × 900 = 225.
            val position = (offset.toFloat() / (range - extent)) *
                    (extent - RecyclerViewFastScroller.b(scroller))

            // The handle is moved only when the scroll runs along the list's own axis.
            if ((dy != 0 && orientation == LinearLayoutManager.VERTICAL) ||
                (dx != 0 && orientation == LinearLayoutManager.HORIZONTAL)
            ) {
                scroller.e(position)
            }
        } else {
            // In this branch the handle is hidden and disabled only for a horizontal scroll.
            if (dx != 0 && orientation == LinearLayoutManager.HORIZONTAL) {
                RecyclerViewFastScroller.animateVisibility(scroller.handleImageView, false)
                scroller.trackView.isEnabled = false
                scroller.handleImageView.isEnabled = false
            }
        }
    }

    private fun updateScrollbars(view: RecyclerView) {
        val horizontalOffset = view.computeHorizontalScrollOffset()
        val verticalOffset = view.computeVerticalScrollOffset()
        val scrollbars = target as o_2
        val verticalRange = scrollbars.s.computeVerticalScrollRange()
        val height = scrollbars.r
        val minimumRange = scrollbars.a
        // Example: vertical range 2000, r 800 and a 100 make t true, because 1200 > 0 and 800 ≥
        // 100.
        scrollbars.t = verticalRange - height > 0 && height >= minimumRange
        val horizontalRange = scrollbars.s.computeHorizontalScrollRange()
        val width = scrollbars.q
        val needsHorizontal = horizontalRange - width > 0 && width >= minimumRange
        scrollbars.u = needsHorizontal
        val needsVertical = scrollbars.t
        // With no bar needed, j(0) is called only if v is not already 0.
        if (!needsVertical && !needsHorizontal) {
            if (scrollbars.v != 0) {
                scrollbars.j(0)
            }
        } else {
            if (needsVertical) {
                val heightF = height.toFloat()
                // Example: height 800, offset 600 and range 2000 give (400 + 600) × 800 / 2000 =
                // 400 for l, and k = min(800, 640000 / 2000) = 320.
                scrollbars.l = ((heightF / 2.0f + verticalOffset) * heightF / verticalRange).toInt()
                scrollbars.k = Math.min(height, height * height / verticalRange)
            }
            if (scrollbars.u) {
                val widthF = width.toFloat()
                scrollbars.o = ((widthF / 2.0f + horizontalOffset) * widthF / horizontalRange).toInt()
                scrollbars.n = Math.min(width, width * width / horizontalRange)
            }
            val state = scrollbars.v
            // j(1) is called only from state 0 or 1; any other value of v is left as it is.
            if (state == 0 || state == 1) {
                scrollbars.j(1)
            }
        }
    }
}
