// Stands in for andrognito's PatternLockView (not served): the drawn pattern as dot indexes
// (0 to 8, rows of a 3 x 3 grid over the view) taken from touches; onComplete hears each finished
// pattern; h() clears it (clearPattern). It draws nothing.
package com.andrognito.patternlockview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class PatternLockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    @JvmField val pattern = ArrayList<Int>()
    var onComplete: ((List<Int>) -> Unit)? = null

    fun h() {
        pattern.clear()
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) pattern.clear()
        val column = (event.x * 3 / width.coerceAtLeast(1)).toInt().coerceIn(0, 2)
        val row = (event.y * 3 / height.coerceAtLeast(1)).toInt().coerceIn(0, 2)
        if (row * 3 + column !in pattern) pattern.add(row * 3 + column)
        if (event.action == MotionEvent.ACTION_UP) onComplete?.invoke(ArrayList(pattern))
        return true
    }
}
