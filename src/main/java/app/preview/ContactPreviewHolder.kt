package app.preview

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendanex.model.Contact
import com.rendanex.myphotodialer.dialcolor.R

/**
 * A sample contact row of the dialer preview: the letter header when it starts a group, an avatar
 * in the contact's colour with its initial, and the name.
 */
class ContactPreviewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val groupView: TextView = itemView.findViewById(R.id.tvGroup)
    val avatarView: TextView = itemView.findViewById(R.id.tvAvatar)
    val nameView: TextView = itemView.findViewById(R.id.tvName)

    fun bind(contact: Contact) {
        groupView.text = contact.group
        // Rows with an empty group show no header, and GONE also frees its space.
        groupView.visibility = if (contact.group.isEmpty()) View.GONE else View.VISIBLE
        // take(1) gives an empty initial for an empty name instead of throwing.
        avatarView.text = contact.name.take(1)
        // A new oval on every bind, tinted with this contact's colour.
        avatarView.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(contact.color)
        }
        nameView.text = contact.name
    }
}
