// Stand-in for qtalk's RecyclerViewFastScroller (not served by any registry): its popup text view,
// shown or hidden, and the handle, track and state that the fast-scroll parts of scroll/ (its
// scroll listener i0, tasks, touch listener, hide coroutine) read, under the names they call.
package com.qtalk.recyclerviewfastscroller

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import scroll.FastScrollListener
import scroll.PopupPosition

class RecyclerViewFastScroller @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    val popupTextView = TextView(context)
    val handleImageView = ImageView(context)
    val trackView = LinearLayout(context)
    lateinit var recyclerView: RecyclerView

    /** Where the popup shows: HORIZONTAL beside the track of a vertical list, VERTICAL above the track of a horizontal one. */
    var N = PopupPosition.HORIZONTAL

    /** Whether the handle is being dragged (W) and whether it may be dragged (I). */
    var W = false
    var I = true

    /** Running vertical offset of the list, used when calculateScrollPositionManually. */
    var f0 = 0
    var calculateScrollPositionManually = false
    var fullContentHeight = 0
    var handleVisibilityDuration = 0L

    /** The list's scroll listener that moves the handle. */
    val i0: RecyclerView.OnScrollListener = FastScrollListener(0, this)

    /** Moves the handle and the popup to position along the list's axis. */
    fun e(position: Float) {
        if (N == PopupPosition.HORIZONTAL) {
            handleImageView.y = position
            popupTextView.y = position
        } else {
            handleImageView.x = position
            popupTextView.x = position
        }
    }

    companion object {
        @JvmStatic
        fun animateVisibility(view: View, makeVisible: Boolean) {
            view.visibility = if (makeVisible) VISIBLE else GONE
        }

        /** The handle's length along the list's axis. */
        @JvmStatic
        fun b(scroller: RecyclerViewFastScroller): Int =
            if (scroller.N == PopupPosition.HORIZONTAL) scroller.handleImageView.height else scroller.handleImageView.width
    }
}
