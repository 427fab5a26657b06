/*
 * Binds one floating alert style to a cell of the picker grid. The constructor fixes the cell's
 * height. Binding sets the selection state, then loads the thumbnail with Glide, using a blur
 * image when loading fails.
 */
package app.resource

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.storage.FirebaseStorage
import com.rendanex.model.AlertStyle
import com.rendanex.myphotodialer.dialcolor.R

/**
 * A floating alert style in the picker grid: its thumbnail, marked while selected.
 */
class FloatingAlertHolder(height: Int, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val thumbView: ImageView = itemView.findViewById(R.id.imgThumb)

    init {
        // The height the constructor receives replaces whatever height the inflated layout gave
        // this cell.
        itemView.layoutParams.height = height
    }

    fun bind(style: AlertStyle, context: Context) {
        itemView.isSelected = style.isSelected
        // A thumb starting with "gs:" is a Cloud Storage URL, so it becomes a storage reference;
        // any other string goes to Glide unchanged.
        val model: Any = if (style.thumb.startsWith("gs:")) FirebaseStorage.getInstance().getReferenceFromUrl(style.thumb) else style.thumb
        Glide.with(context).load(model).error(R.drawable.img_blur_live).centerCrop().into(thumbView)
    }
}
