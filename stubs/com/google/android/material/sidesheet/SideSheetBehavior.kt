// Stands in for material's SideSheetBehavior (added in material 1.8; the served material 1.4.0 lacks
// it): the drag helper and state that its settling step reads.
package com.google.android.material.sidesheet

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.customview.widget.ViewDragHelper

open class SideSheetBehavior<V : View> : CoordinatorLayout.Behavior<V>() {
    @JvmField var viewDragHelper: ViewDragHelper? = null
    @JvmField var state = 5

    /**
     * Only stores the state; the library's version also notifies the sheet's callbacks.
     */
    fun setStateInternal(state: Int) {
        this.state = state
    }
}
