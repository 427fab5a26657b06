// Not a stand-in: the name under which scroll.FastScrollTask (kind 1) sets qtalk RecyclerViewFastScroller's handle
// touch listener; each touch goes on to the served library's own listener for the scroller in target.
package scroll

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller

class FastScrollTouchListener(val kind: Int, val target: Any) : View.OnTouchListener {
    private val served = servedTouchListener(target as RecyclerViewFastScroller)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean = served.onTouch(view, event)
}
