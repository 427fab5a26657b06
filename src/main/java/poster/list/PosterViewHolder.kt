package poster.list

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rendanex.model.AnswerButton
import com.rendanex.model.CallPoster

/**
 * A row of the poster grid; the load-more row gets a null poster.
 */
abstract class PosterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Implementations must accept a null poster, which marks the load-more row.
     */
    abstract fun bind(context: Context, poster: CallPoster?, answerButton: AnswerButton)
}
