/*
 * Gives the load-more cell a span of 3 and each poster cell a span of 1.
 */
package poster.list

import androidx.recyclerview.widget.GridLayoutManager
import com.rendanex.ui.poster.CallPosterListActivity

class PosterSpanSizeLookup(private val activity: CallPosterListActivity) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (activity.posterAdapter!!.getItemViewType(position) >= 1) 3 else 1
    }
}
