/*
 * Linear layout that fades to 20% opacity while disabled and swallows every touch, telling its
 * listener when a blocked gesture ends.
 */
package com.rendanex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

import listener.StateListener

class StateLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var stateListener: StateListener? = null

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (!isEnabled) {
            if (event?.action == MotionEvent.ACTION_UP) {
                stateListener?.onContainerDisable(this@StateLinearLayout)
            }
            // Returning true consumes the event, so children never see touches while disabled.
            return true
        }
        return super.dispatchTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setAlpha(if (enabled) 1.0f else 0.2f)
    }
}
