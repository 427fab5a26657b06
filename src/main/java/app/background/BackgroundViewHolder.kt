package app.background

import android.view.View
import android.widget.ImageView
import app.adapter.BaseViewHolder
import com.rendanex.myphotodialer.dialcolor.R

class BackgroundViewHolder(height: Int, itemView: View) : BaseViewHolder(itemView) {
    val thumbView: ImageView = itemView.findViewById(R.id.imgThumb)
    val iconView: ImageView = itemView.findViewById(R.id.imgIcon)
    val proBadgeView: ImageView = itemView.findViewById(R.id.imgProBadge)

    init {
        // Fixes every item to the given height; the item view must already have layout params.
        itemView.layoutParams!!.height = height
    }
}
