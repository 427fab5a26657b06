package org.priroto.commons.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.dialer.actions.ActionRunner

/**
 * A row of colour swatches, one per entry of [colors] (layout empty_image_view each); the one at
 * [lastColorIndex] is drawn full height. The swatches are built once the row has its width
 * (dialer ActionRunner kind 18).
 */
class LineColorPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    @JvmField var colors = ArrayList<Int>()
    @JvmField var lastColorIndex = -1
    @JvmField var pickerWidth = 0
    @JvmField var wasInit = false

    init {
        orientation = HORIZONTAL
    }

    fun updateColors(colors: ArrayList<Int>, selectColorIndex: Int = -1) {
        this.colors = colors
        lastColorIndex = selectColorIndex
        // This is cleared so that a later size change builds the swatches again, in case this post
        // runs before the row has its width.
        wasInit = false
        post { ActionRunner(18, this).invoke() }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // This retries on every size change while wasInit is false; once the swatches are built,
        // resizes leave them alone.
        if (!wasInit) post { ActionRunner(18, this).invoke() }
    }
}
