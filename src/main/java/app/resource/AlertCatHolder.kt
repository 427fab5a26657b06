package app.resource

import android.view.View
import android.widget.TextView
import app.base.BaseViewHolder
import com.rendanex.model.AlertStyleCat
import com.rendanex.myphotodialer.dialcolor.R

/**
 * Row of a floating alert style category: its name, selected while it is the shown category.
 */
class AlertCatHolder(itemView: View) : BaseViewHolder(itemView) {
    val nameView: TextView = itemView.findViewById(R.id.tvName)

    fun bind(cat: AlertStyleCat) {
        nameView.text = cat.name
        // Set on every bind, since a recycled row keeps the previous category's state.
        itemView.isSelected = cat.selected
    }
}
