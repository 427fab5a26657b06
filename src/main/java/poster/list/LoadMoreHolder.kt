/*
 * Holds the trailing load-more row; bind ignores its arguments, so the inflated layout shows
 * unchanged.
 */
package poster.list

import android.content.Context
import android.view.View
import com.rendanex.model.AnswerButton
import com.rendanex.model.CallPoster

class LoadMoreHolder(itemView: View) : PosterViewHolder(itemView) {
    override fun bind(context: Context, poster: CallPoster?, answerButton: AnswerButton) {}
}
