/*
 * Holds the views of one background list cell and fills them from a Bg; the cell height is set
 * once at construction, and bind is then called for each item shown.
 */
package app.background

import android.view.View
import android.widget.ImageView
import android.content.Context
import app.base.BaseViewHolder
import com.bumptech.glide.Glide
import com.google.firebase.storage.FirebaseStorage
import com.rendanex.model.Bg
import com.rendanex.myphotodialer.dialcolor.R

class BackgroundViewHolder(height: Int, itemView: View) : BaseViewHolder(itemView) {
    val thumbView: ImageView = itemView.findViewById(R.id.imgThumb)
    val iconView: ImageView = itemView.findViewById(R.id.imgIcon)
    val proBadgeView: ImageView = itemView.findViewById(R.id.imgProBadge)

    init {
        // Needs layout params already set on the inflated view, since the !! throws otherwise;
        // every cell gets the same height the caller passes in.
        itemView.layoutParams!!.height = height
    }

    /**
     * The none item shows the pick-your-own icon; others their thumbnail (storage references
     * resolved) and, for pro items, the badge.
     */
    fun bind(bg: Bg, context: Context) {
        iconView.visibility = if (bg.isNone()) View.VISIBLE else View.GONE
        proBadgeView.visibility = if (bg.isProItem()) View.VISIBLE else View.GONE
        if (bg.isNone()) {
            thumbView.setImageDrawable(null)
        } else if (bg.thumb.startsWith("gs:")) {
            Glide.with(context).load(FirebaseStorage.getInstance().getReferenceFromUrl(bg.thumb))
                .error(R.drawable.img_blur_live).centerCrop().into(thumbView)
        } else {
            Glide.with(context).load(bg.thumb).error(R.drawable.img_blur_live).centerCrop().into(thumbView)
        }
    }
}
