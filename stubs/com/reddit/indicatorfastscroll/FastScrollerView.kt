// Stand-in for reddit's indicator-fast-scroll FastScrollerView (not served by any registry): a
// column of the list's item indicators (letters); touching one scrolls the list to its first item.
package com.reddit.indicatorfastscroll

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.TextValue

class FastScrollerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Least height of the column, in pixels. */
    @JvmField
    var N: Int = 0

    var recyclerView: RecyclerView? = null
        private set

    /** Set while an indicator update is posted (the posted step clears it). */
    var isUpdateItemIndicatorsPosted = false
    private var getItemIndicator: ((Int) -> TextValue?)? = null
    private val indicators = ArrayList<Pair<String, Int>>()
    internal val selectionListeners = ArrayList<(String?) -> Unit>()

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    /** Shows the indicators of [recyclerView]'s items, kept up to date with its adapter. */
    fun setupWithRecyclerView(recyclerView: RecyclerView, getItemIndicator: (Int) -> TextValue?) {
        this.recyclerView = recyclerView
        this.getItemIndicator = getItemIndicator
        // Only notifyDataSetChanged refreshes the indicators here, because the item-range
        // callbacks keep their empty defaults. The library's view refreshes on range changes too.
        recyclerView.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = updateItemIndicators()
        })
        updateItemIndicators()
    }

    /** The indicator texts shown, top to bottom. */
    val indicatorTexts: List<String> get() = indicators.map { it.first }

    fun updateItemIndicators() {
        indicators.clear()
        removeAllViews()
        val count = recyclerView?.adapter?.itemCount ?: 0
        for (position in 0 until count) {
            val text = getItemIndicator?.invoke(position)?.text ?: continue
            if (text.isNotEmpty() && indicators.none { it.first == text }) indicators.add(text to position)
        }
        for ((text, _) in indicators) {
            addView(TextView(context).apply { this.text = text; gravity = Gravity.CENTER })
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (measuredHeight < N) setMeasuredDimension(measuredWidth, N)
    }

    /** Scrolls the list to the first item of the indicator at row [index]. */
    fun selectIndicator(index: Int) {
        val (text, position) = indicators.getOrNull(index) ?: return
        val manager = recyclerView?.layoutManager
        if (manager is LinearLayoutManager) manager.scrollToPositionWithOffset(position, 0)
        else recyclerView?.scrollToPosition(position)
        selectionListeners.forEach { it(text) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (indicators.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val row = (event.y / (height.toFloat() / indicators.size)).toInt()
                selectIndicator(row.coerceIn(0, indicators.size - 1))
            }
            else -> selectionListeners.forEach { it(null) }
        }
        return true
    }
}
