/*
 * Binds one poster cell: it shows the contact name or an unknown-number title, loads the answer
 * and reject button images from the shared AnswerButton paths, and loads the background with Glide
 * from one of three sources. An empty button path falls back to a bundled drawable. Every Glide
 * load sets an error drawable, so a failed image still leaves something visible.
 */
package poster.list

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.firebase.storage.FirebaseStorage
import com.rendanex.model.AnswerButton
import com.rendanex.model.CallPoster
import com.rendanex.myphotodialer.dialcolor.R

class PosterHolder(height: Int, itemView: View) : PosterViewHolder(itemView) {
    private val nameView = itemView.findViewById<TextView>(R.id.tvContactName)
    private val backgroundView = itemView.findViewById<ImageView>(R.id.imgThumb)
    private val rejectButton = itemView.findViewById<ImageView>(R.id.btnReject)
    private val answerView = itemView.findViewById<ImageView>(R.id.btnAnswer)

    init {
        // The adapter's itemHeight is applied once at creation; the layoutParams exist because the
        // layout is inflated against its parent.
        itemView.layoutParams.height = height
    }

    override fun bind(context: Context, poster: CallPoster?, answerButton: AnswerButton) {
        // poster is asserted non-null, which holds because the adapter passes null only to
        // load-more rows.
        if (poster!!.contactId == CallPoster.UNKNOWN_ID) {
            nameView.setText(R.string.title_unknow_number)
        } else {
            nameView.text = poster.name
        }
        val aPath = answerButton.answer
        Log.d("PosterHolder", "bind:answer "+aPath)
        if (aPath.isEmpty()) {
            answerView.setImageResource(R.drawable.def_answer_button)
        } else {
            Glide.with(context).load(aPath).error(R.drawable.def_answer_button).into(answerView)
        }
        val rPath = answerButton.reject
        if (rPath.isEmpty()) {
            rejectButton.setImageResource(R.drawable.def_reject_button)
        } else {
            Glide.with(context).load(rPath).error(R.drawable.def_reject_button).into(rejectButton)
        }
        // A thumbnail beginning with gs: is turned into a Firebase Storage reference before
        // loading.
        if (poster.bgThumb.startsWith("gs:")) {
            Glide.with(context).load(
                FirebaseStorage.getInstance().getReferenceFromUrl(poster.bgThumb)
            ).error(R.drawable.img_blur_live).centerCrop().into(backgroundView)
        } else if (poster.bgType == 2 && poster.bgThumb.isEmpty()) {
            Glide.with(context).load(poster.bgPath).error(R.drawable.img_blur_live)
                .centerCrop().into(backgroundView)
        } else {
            Glide.with(context).load(poster.bgThumb).error(R.drawable.img_blur_live)
                .centerCrop().into(backgroundView)
        }
    }
}
