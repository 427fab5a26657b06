package poster.list

import H0.b_2
import com.rendanex.ui.poster.CallPosterListActivity

/**
 * The load-more row takes 3 of the span units while each poster takes 1.
 */
class PosterSpanSizeLookup(private val activity: CallPosterListActivity) : b_2(9) {
    override fun n(position: Int): Int {
        return if (activity.posterAdapter!!.getItemViewType(position) >= 1) 3 else 1
    }
}
