// Stands in for material's CarouselLayoutManager (added in material 1.9; the served material 1.4.0
// lacks it): a horizontal list layout whose keylines are worked out again on a size change.
package com.google.android.material.carousel

import androidx.recyclerview.widget.RecyclerView

/**
 * Lays out no items, since onLayoutChildren is not overridden, unlike material's class, which
 * places them along keylines.
 */
open class CarouselLayoutManager : RecyclerView.LayoutManager() {
    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT
    )

    fun refreshKeylineState() = requestLayout()
}
