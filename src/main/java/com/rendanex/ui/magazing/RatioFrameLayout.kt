/*
 * Frame layout that shrinks one side of its measured size so that width/height equals ratio, read
 * from the RatioFrameLayout attribute and defaulting to 1.
 */
package com.rendanex.ui.magazing

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.rendanex.myphotodialer.dialcolor.R.styleable as StyleableAttrs

open class RatioFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

  var ratio = 1f // W/H

  init {
    context.obtainStyledAttributes(attrs, StyleableAttrs.RatioFrameLayout, 0, 0).run {
      ratio = getFloat(0, 1f)
      recycle()
    }
  }

  final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // A ratio of 0 falls back to normal measuring; onMeasure is final, so subclasses keep this
    // rule.
    if (ratio == 0f) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
      return
    }
    var width = MeasureSpec.getSize(widthMeasureSpec)
    var height = MeasureSpec.getSize(heightMeasureSpec)
    // For example, 1080 x 1920 at ratio 1 gives height 1080, while 1080 x 500 at ratio 2 fails the
    // check (540 < 500 is false) and gives width round(500 * 2) = 1000.
    if (width / ratio < height) {
      height = Math.round(width / ratio)
    } else {
      width = Math.round(height * ratio)
    }
    super.onMeasure(
      MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
      MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
    )
  }
}
