/*
 * Feeds a grid of contact posters, adding one extra load-more cell after them while hasMore is set
 * and the list is non-empty.
 */
package poster.list

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseAdapter
import com.rendanex.model.AnswerButton
import com.rendanex.model.CallPoster
import com.rendanex.myphotodialer.dialcolor.R

class PosterAdapter(
    context: Context
) : BaseAdapter(context) {
    /**
     * Both lateinit fields must be assigned before the RecyclerView first asks for a count or
     * binds a row, or the access throws.
     */
    lateinit var posters: ArrayList<CallPoster>
    var itemHeight = 0
    var hasMore = false
    lateinit var answerButton: AnswerButton

    override fun getItemCount(): Int {
        // With 30 posters and hasMore set, the count is 31, and position 30 then gets view type 1.
        return if (hasMore && posters.isNotEmpty()) posters.size + 1 else posters.size
    }

    // 0 = poster item, 1 = trailing "load more" item
    override fun getItemViewType(position: Int): Int {
        return if (hasMore && position >= posters.size) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            PosterHolder(itemHeight, inflater.inflate(R.layout.item_contact_poster, parent, false))
        } else LoadMoreHolder(inflater.inflate(R.layout.item_load_more, parent, false))
    }

    /**
     * Load-more rows receive a null poster, which LoadMoreHolder never reads.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PosterViewHolder).bind(context, if (getItemViewType(position) == 0) posters[position] else null, answerButton)
    }
}
