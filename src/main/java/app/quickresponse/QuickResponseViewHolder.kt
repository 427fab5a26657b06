package app.quickresponse

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.TaggedAdapter

/**
 * A text row of a picker list; binding.secondary is its TextView.
 */
class QuickResponseViewHolder(val binding: TaggedAdapter) : RecyclerView.ViewHolder(binding.primary as View)
