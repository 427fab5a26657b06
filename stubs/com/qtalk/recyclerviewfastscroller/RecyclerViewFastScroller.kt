// Stand-in for qtalk's RecyclerViewFastScroller (not served by any registry): its popup text view,
// shown or hidden.
package com.qtalk.recyclerviewfastscroller

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

class RecyclerViewFastScroller @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    val popupTextView = TextView(context)

    companion object {
        @JvmStatic
        fun animateVisibility(view: View, makeVisible: Boolean) {
            view.visibility = if (makeVisible) VISIBLE else GONE
        }
    }
}
