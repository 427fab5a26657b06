package org.priroto.phone.fragments

import android.content.Context
import android.util.AttributeSet
import app.config.BaseConfig
import com.rendanex.myphotodialer.dialcolor.R
import entries.ContactEntry

/**
 * The favorites tab: the starred contacts, sorted by sort_order, or in the provider's order (the
 * order they were added; ContactsHelper hands them on sorted) while favorites_custom_order_selected is set.
 */
class FavoritesFragment(context: Context, attrs: AttributeSet?) : ContactsFragment(context, attrs) {

    /**
     * Works on a new list of starred contacts, so sorting here leaves the passed list unchanged.
     */
    override fun arrange(contacts: ArrayList<ContactEntry>): ArrayList<ContactEntry> {
        // Only contacts with starred exactly 1 are kept.
        val starred = ArrayList(contacts.filter { it.starred == 1 })
        val customOrder = BaseConfig(context).sharedPrefs.getBoolean("favorites_custom_order_selected", false)
        return if (customOrder) ArrayList(starred.sortedBy { it.id }) else super.arrange(starred)
    }

    override fun emptyText() = R.string.no_favorites

    /**
     * An empty favorites tab offers no "create new contact" action.
     */
    override fun showsCreateAction() = false
}
