/*
 * A RecyclerView adapter that shows whatever list was last passed to update. Each bind reads the
 * row's contact by position and fills a recycled Holder. It then attaches listeners that close
 * over that contact, so taps always reach the contact now shown in the row.
 */
package org.priroto.phone.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendanex.myphotodialer.dialcolor.R
import entries.ContactEntry

/** Rows of contacts: name and first number; a click hands the contact to [onClick], a long press to [onLongClick]. */
class ContactsAdapter(private val onClick: (ContactEntry) -> Unit, private val onLongClick: (ContactEntry) -> Unit) :
    RecyclerView.Adapter<ContactsAdapter.Holder>() {
    /**
     * Only update sets this list. Other code reads it to look up the contact at a position.
     */
    var items: List<ContactEntry> = emptyList()
        private set

    /**
     * Keeps the given list itself and redraws every row at once, with no per-item change events.
     */
    fun update(contacts: List<ContactEntry>) {
        items = contacts
        notifyDataSetChanged()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.item_contact_name)
        val number: TextView = view.findViewById(R.id.item_contact_number)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_contact, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val contact = items[position]
        holder.name.text = contact.displayName()
        // A contact with no numbers gets an empty second line.
        holder.number.text = contact.phoneNumbers.firstOrNull()?.number ?: ""
        // Listeners are set again on each bind, because a recycled row would otherwise still point
        // at its old contact.
        holder.itemView.setOnClickListener { onClick(contact) }
        // Returning true consumes the long press, so no click follows it.
        holder.itemView.setOnLongClickListener { onLongClick(contact); true }
    }
}
