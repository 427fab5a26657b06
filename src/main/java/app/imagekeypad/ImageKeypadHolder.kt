package app.imagekeypad

import android.content.Context
import app.base.BaseViewHolder
import com.bumptech.glide.Glide
import com.google.firebase.storage.FirebaseStorage
import com.rendanex.model.ImageKeyPad
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.myphotodialer.dialcolor.databinding.ItemImageKeypadBinding

/**
 * Cell of an image keypad page: the keypad's preview image, read from storage for "gs:" paths and
 * from the file otherwise.
 */
class ImageKeypadHolder(val binding: ItemImageKeypadBinding) : BaseViewHolder(binding.root) {
    fun bind(keypad: ImageKeyPad, context: Context) {
        val request = if (keypad.isLocal()) Glide.with(context).load(keypad.path)
        else Glide.with(context).load(FirebaseStorage.getInstance().getReferenceFromUrl(keypad.path))
        // A failed load shows the error drawable instead of leaving the cell blank.
        request.error(R.drawable.ic_img_err).centerCrop().into(binding.imgKeypad)
    }
}
