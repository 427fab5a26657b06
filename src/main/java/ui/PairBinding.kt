package ui

import android.view.View
import androidx.viewbinding.ViewBinding

/** The root of a small dialog layout and the one view found in it by id; kind 20 is the call confirmation (its phone icon). */
class PairBinding(
    @JvmField val first: View,
    @JvmField val kind: Int,
    @JvmField val second: View,
) : ViewBinding {
    /**
     * The constructor order is root, kind, then view, so kind sits between the two views.
     */
    override fun getRoot(): View = first
}
