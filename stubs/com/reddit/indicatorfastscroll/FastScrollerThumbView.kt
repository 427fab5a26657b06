// Stand-in for reddit's indicator-fast-scroll FastScrollerThumbView (not served by any registry):
// shows the indicator that the finger is on while the FastScrollerView is touched.
package com.reddit.indicatorfastscroll

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class FastScrollerThumbView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        visibility = INVISIBLE
    }

    /** Shows the thumb again with its current style. */
    fun applyStyle() = invalidate()

    fun setupWithFastScroller(fastScrollerView: FastScrollerView) {
        fastScrollerView.selectionListeners.add { text ->
            this.text = text ?: ""
            visibility = if (text == null) INVISIBLE else VISIBLE
        }
    }
}
