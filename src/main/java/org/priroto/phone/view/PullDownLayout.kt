package org.priroto.phone.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** A layout that is pulled down; its first child is the hint whose alpha follows the pull. */
class PullDownLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * The layout needs at least one child; with none, reading this fails.
     */
    val pullHintView: View
        get() = getChildAt(0)
}
