// Stands in for qtalk RecyclerViewFastScroller's handle touch listener (kind 0, set by
// scroll.FastScrollTask): dragging the handle along the track moves it there and scrolls the list
// to the same fraction of its items; W is true while the handle is held.
package scroll

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller

class FastScrollTouchListener(val kind: Int, val target: Any) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val scroller = target as RecyclerViewFastScroller
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                scroller.W = true
                val vertical = scroller.N == PopupPosition.HORIZONTAL
                val track = if (vertical) scroller.trackView.height else scroller.trackView.width
                val room = (track - RecyclerViewFastScroller.b(scroller)).coerceAtLeast(0)
                val touch = if (vertical) event.rawY - scroller.trackView.y else event.rawX - scroller.trackView.x
                val position = touch.coerceIn(0f, room.toFloat())
                scroller.e(position)
                val count = scroller.recyclerView.adapter?.itemCount ?: 0
                if (count > 0 && room > 0) {
                    scroller.recyclerView.scrollToPosition(((count - 1) * position / room).toInt())
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> scroller.W = false
        }
        return true
    }
}
