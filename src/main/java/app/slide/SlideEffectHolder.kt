package app.slide

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendanex.myphotodialer.dialcolor.R

/**
 * A slide effect in the picker list: its name, marked while selected.
 */
class SlideEffectHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val nameView: TextView = itemView.findViewById(R.id.tvName)

    fun bind(effect: String, selected: Boolean, context: Context) {
        nameView.text = effect
        // Set on every bind, so a recycled row drops the previous selection.
        itemView.isSelected = selected
    }
}
