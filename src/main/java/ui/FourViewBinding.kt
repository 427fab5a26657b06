package ui

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The views of a small dialog layout found by id, kept in order (first is the root); kind names
 * the layout: 22 the change-view-type dialog (root, radio group, grid button, list button).
 */
class FourViewBinding(
    @JvmField val first: View,
    @JvmField val second: View,
    @JvmField val third: View,
    @JvmField val fourth: View,
    @JvmField val kind: Int,
) : ViewBinding {
    /**
     * The root is always first. What second to fourth hold depends on kind.
     */
    override fun getRoot(): View = first
}
