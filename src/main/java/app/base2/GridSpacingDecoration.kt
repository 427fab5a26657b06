package app.base2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps of spacing px in a grid of spanCount columns: between cells and at the outer edges.
 */
class GridSpacingDecoration(val spacing: Int, val spanCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has no adapter position and gets no offsets.
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // With spacing 12 and 3 columns, left/right are 12/4, 8/8, 4/12, so every gap and edge is
        // 12.
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount
        // Only the first row gets a top gap; every later row's top comes from the bottom of the
        // row above.
        if (position < spanCount) outRect.top = spacing
        outRect.bottom = spacing
    }
}
