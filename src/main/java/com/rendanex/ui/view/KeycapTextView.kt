/*
 * Key cap text view whose width is measured against the parent's height constraint.
 */
package com.rendanex.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class KeycapTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    // Measures with the height spec for both dimensions.
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The incoming width spec is discarded entirely.
        super.onMeasure(heightMeasureSpec, heightMeasureSpec)
    }
}
