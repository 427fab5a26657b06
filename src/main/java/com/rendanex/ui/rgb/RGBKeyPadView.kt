/*
 * Draws a 3-by-4 grid of rounded key outlines with centred labels, sized from the view's current
 * width and height on each draw. isEnabled picks one of the two paints per draw. That paint's
 * style is switched between stroke and fill inside the loop, and its text size is reset each draw.
 */
package com.rendanex.ui.rgb

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Preview of a dialpad: twelve keys in four rows, their outlines and digits drawn with paint,
 * whose shader a KeypadRenderer animates. Disabled, the keys are drawn in plain grey.
 */
class RGBKeyPadView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 3 * resources.displayMetrics.density
        textAlign = Paint.Align.CENTER
    }
    /**
     * Copied from paint when created, so it keeps the 3dp stroke and centred text. Later changes
     * to paint do not reach it.
     */
    val disabledPaint = Paint(paint).apply { color = Color.GRAY }
    val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val p = if (isEnabled) paint else disabledPaint
        val cellWidth = width / 3f
        val cellHeight = height / 4f
        // The inset is a tenth of the smaller cell side and the corner radius twice that. For
        // example, a 300 by 400 view gives 100 by 100 cells, an inset of 10 and a radius of 20.
        val inset = minOf(cellWidth, cellHeight) * 0.1f
        p.textSize = cellHeight * 0.4f
        for (i in KEYS.indices) {
            // Index i maps to column i % 3 and row i / 3. So "0" at i = 10 sits in column 1, row
            // 3, and in that 300 by 400 view its rect runs from 110,310 to 190,390.
            val left = i % 3 * cellWidth
            val top = i / 3 * cellHeight
            rect.set(left + inset, top + inset, left + cellWidth - inset, top + cellHeight - inset)
            p.style = Paint.Style.STROKE
            canvas.drawRoundRect(rect, inset * 2, inset * 2, p)
            p.style = Paint.Style.FILL
            // ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down until the glyphs are centred on the rect.
            canvas.drawText(KEYS[i], rect.centerX(), rect.centerY() - (p.ascent() + p.descent()) / 2, p)
        }
    }

    companion object {
        val KEYS = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "0", "#")
    }
}
