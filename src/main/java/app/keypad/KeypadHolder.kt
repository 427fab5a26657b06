/*
 * Binds one RGB keypad cell in the picker grid. The row height is fixed once at construction, and
 * each bind sets the selected state and pro badge before it picks the thumbnail source.
 */
package app.keypad

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.storage.FirebaseStorage
import com.rendanex.model.Keypad
import com.rendanex.myphotodialer.dialcolor.R

/**
 * An RGB keypad in the picker grid: its thumbnail (the none item shows none), marked while
 * selected, with the badge on pro keypads.
 */
class KeypadHolder(height: Int, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val thumbView: ImageView = itemView.findViewById(R.id.imgThumb)
    val proBadgeView: ImageView = itemView.findViewById(R.id.imgProBadge)

    init {
        // Every row takes the height passed in, so the rows stay even whatever the image size.
        itemView.layoutParams.height = height
    }

    fun bind(keypad: Keypad, context: Context) {
        itemView.isSelected = keypad.isSelected
        proBadgeView.visibility = if (keypad.isProItem()) View.VISIBLE else View.GONE
        // The none item gets a fixed icon and returns before any Glide load starts.
        if (keypad.isNone()) {
            thumbView.setImageResource(R.drawable.ic_keypad_none)
            return
        }
        // A thumb starting with "gs:" loads through a storage reference; any other value goes to
        // Glide as it is, and a failed load shows the blur image.
        val model: Any = if (keypad.thumb.startsWith("gs:")) FirebaseStorage.getInstance().getReferenceFromUrl(keypad.thumb) else keypad.thumb
        Glide.with(context).load(model).error(R.drawable.img_blur_live).centerCrop().into(thumbView)
    }
}
