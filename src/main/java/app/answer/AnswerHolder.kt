package app.answer

import android.content.Context
import android.graphics.BitmapFactory
import app.base.BaseViewHolder
import com.rendanex.model.AnswerButton
import com.rendanex.myphotodialer.dialcolor.databinding.ItemAnswerBinding

/**
 * Row of an answer-button style: the answer and decline images unpacked from the style archive.
 */
class AnswerHolder(val binding: ItemAnswerBinding) : BaseViewHolder(binding.root) {
    fun bind(button: AnswerButton, context: Context) {
        // decodeFile returns null for a missing or unreadable file, which leaves the image empty.
        binding.imgAnswer.setImageBitmap(BitmapFactory.decodeFile(button.answer))
        binding.imgReject.setImageBitmap(BitmapFactory.decodeFile(button.reject))
    }
}
