// Stand-in for the io.ak1 BubbleTabBar library (not served by any registry): a row of TabBubble
// children of which one is selected; a click selects the bubble and tells the listener its id.
package io.ak1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class BubbleTabBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Gets the id of each clicked bubble. */
    fun interface OnBubbleClickListener {
        fun onBubbleClick(id: Int)
    }

    /** The selected bubble. */
    @JvmField
    var Q: TabBubble? = null

    /** The listener that addBubbleListener set. */
    @JvmField
    var H: OnBubbleClickListener? = null

    init {
        orientation = HORIZONTAL
    }

    fun addBubbleListener(listener: OnBubbleClickListener) {
        H = listener
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is TabBubble) {
            child.setOnClickListener { select(child) }
            if (Q == null) select(child)
        }
    }

    /** Selects the bubble at [index] without telling the listener, as when the pager moves on its own. */
    fun setCurrent(index: Int) {
        (getChildAt(index) as? TabBubble)?.let { bubble ->
            Q?.isSelected = false
            bubble.isSelected = true
            Q = bubble
        }
    }

    private fun select(bubble: TabBubble) {
        val selected = Q
        if (selected != null && selected.id != bubble.id) selected.isSelected = false
        bubble.isSelected = true
        Q = bubble
        H?.onBubbleClick(bubble.id)
    }
}
