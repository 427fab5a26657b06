// Stands in for andrognito's PatternLockView (not served): the drawn pattern as dot indexes;
// h() clears it (clearPattern).
package com.andrognito.patternlockview

import android.content.Context
import android.util.AttributeSet
import android.view.View

class PatternLockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    @JvmField val pattern = ArrayList<Int>()

    fun h() {
        pattern.clear()
        invalidate()
    }
}
