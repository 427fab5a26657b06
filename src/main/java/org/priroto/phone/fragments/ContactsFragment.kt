/*
 * A view-based tab that loads contacts off the screen's thread and filters them by the search
 * text. onFinishInflate finds the child views, and setupFragment then attaches the adapter and the
 * letter scroller, so it must run after inflation. refreshItems checks the permission, picks list
 * or grid, loads, and hands the result to showContacts. There, the overridable arrange builds
 * allContacts, and showMatching filters that by query into the adapter and sets the placeholder.
 * Subclasses change only arrange, emptyText and showsCreateAction.
 */
package org.priroto.phone.fragments

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ShortcutManagerHelper
import app.binding.ActivityHost
import app.click.handlers.FragmentHandler
import app.compat.ContactHelpers
import app.config.BaseConfig
import app.dispatch.TextValue
import com.reddit.indicatorfastscroll.FastScrollerThumbView
import com.reddit.indicatorfastscroll.FastScrollerView
import com.rendanex.myphotodialer.dialcolor.R
import entries.ContactEntry
import helpers.ContactsHelper
import java.util.Locale
import org.priroto.commons.views.MyRecyclerView
import org.priroto.commons.views.MyTextView
import org.priroto.phone.activities.MainActivity
import org.priroto.phone.activities.SimpleActivity
import org.priroto.phone.adapters.ContactsAdapter
import telecom.TelecomUtils

/**
 * The contacts tab: every contact, sorted by sort_order, as a list or (view_type 1) a grid, with
 * letters to jump by; a click opens the contact, a long press offers its home-screen shortcut.
 * Without the contacts permission its placeholder asks for it.
 */
open class ContactsFragment(context: Context, attrs: AttributeSet?) : FragmentHandler(context, attrs) {
    /**
     * These are set in onFinishInflate; touching them earlier throws.
     */
    lateinit var list: MyRecyclerView
    lateinit var placeholder: MyTextView
    lateinit var placeholderAction: MyTextView
    lateinit var progress: ProgressBar
    lateinit var fastScroller: FastScrollerView
    /**
     * The whole arranged set. Searches always filter from it and never replace it.
     */
    var allContacts = ArrayList<ContactEntry>()
    private var query = ""
    val adapter = ContactsAdapter({ openContact(it) }) { offerActions(it) }

    override fun onFinishInflate() {
        super.onFinishInflate()
        list = findViewById(R.id.fragment_list)
        placeholder = findViewById(R.id.fragment_placeholder)
        placeholderAction = findViewById(R.id.fragment_placeholder_2)
        progress = findViewById(R.id.progress)
        fastScroller = findViewById(R.id.letter_fastscroller)
    }

    fun contactsList() = list

    fun loadingView() = progress

    override fun setupFragment(activity: SimpleActivity) {
        super.setupFragment(activity)
        list.adapter = adapter
        // The indicator is the first character of the row's name, uppercased, so "anna" shows "A".
        // A missing or empty name gives empty text.
        fastScroller.setupWithRecyclerView(list) { position ->
            val name = adapter.items.getOrNull(position)?.displayName() ?: ""
            TextValue(name.take(1).uppercase(Locale.getDefault()))
        }
        findViewById<FastScrollerThumbView>(R.id.letter_fastscroller_thumb).setupWithFastScroller(fastScroller)
        placeholderAction.setOnClickListener { onPlaceholderAction() }
    }

    /** With the permission: create a new contact; without: ask for it, then load. */
    open fun onPlaceholderAction() {
        if (TelecomUtils.hasPermission(context, 5)) {
            val intent = Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
            // With no activity attached, nothing is launched.
            activity?.let { TelecomUtils.launchIntent(it, intent) }
        } else {
            // every page that reads the contacts (the main screen's favorites too) loads them now
            activity?.handlePermission(5) { granted -> if (granted) (activity as? MainActivity)?.refreshPages() ?: refreshItems(null) }
        }
    }

    override fun refreshItems(callback: (() -> Unit)?) {
        // The layout manager is set on each refresh, so a changed view_type takes effect. Only 1
        // gives the three-column grid; any other value gives a list.
        val grid = BaseConfig(context).sharedPrefs.getInt("view_type", VIEW_TYPE_LIST) == VIEW_TYPE_GRID
        list.layoutManager = if (grid) GridLayoutManager(context, 3) else LinearLayoutManager(context)
        if (!TelecomUtils.hasPermission(context, 5)) {
            list.visibility = View.GONE
            placeholder.setText(R.string.permission_contacts)
            placeholder.visibility = View.VISIBLE
            placeholderAction.setText(R.string.request_access)
            placeholderAction.visibility = View.VISIBLE
            // The callback still runs here, so callers waiting on the refresh go on.
            callback?.invoke()
            return
        }
        progress.visibility = View.VISIBLE
        ContactsHelper(context).getContacts { contacts ->
            post {
                progress.visibility = View.GONE
                showContacts(contacts)
                callback?.invoke()
            }
        }
    }

    /** Keeps the loaded contacts, arranged for this tab, and shows those that match the search text. */
    fun showContacts(contacts: ArrayList<ContactEntry>) {
        // The base arrange sorts the given list in place and keeps it.
        allContacts = arrange(contacts)
        showMatching()
    }

    /** The contacts sorted by sort_order. */
    open fun arrange(contacts: ArrayList<ContactEntry>): ArrayList<ContactEntry> {
        ContactsHelper.sortContacts(contacts, BaseConfig(context).sharedPrefs.getInt("sort_order", ContactsHelper.SORT_BY_FIRST_NAME))
        return contacts
    }

    private fun showMatching() {
        // normalizeNumber also turns letters into keypad digits. So the query "ab" matches names
        // containing "ab" and numbers containing "22".
        val digits = PhoneNumberUtils.normalizeNumber(query)
        // Name matching ignores case. An empty query shows everything.
        val shown = if (query.isEmpty()) allContacts else allContacts.filter { contact ->
            contact.displayName().contains(query, true) ||
                (digits.isNotEmpty() && contact.phoneNumbers.any { it.normalized.contains(digits) })
        }
        adapter.update(shown)
        list.visibility = if (shown.isEmpty()) View.GONE else View.VISIBLE
        // The text is set even when hidden, so it is already right when the list empties.
        placeholder.setText(if (query.isEmpty()) emptyText() else R.string.no_items_found)
        placeholder.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
        placeholderAction.setText(R.string.create_new_contact)
        // The create action shows only when nothing exists at all, outside a search, and only
        // where the subclass allows it.
        placeholderAction.visibility = if (shown.isEmpty() && query.isEmpty() && showsCreateAction()) View.VISIBLE else View.GONE
    }

    open fun emptyText() = R.string.no_contacts_found

    open fun showsCreateAction() = true

    /**
     * Each change refilters the whole of allContacts.
     */
    override fun onSearchQueryChanged(text: String) {
        query = text
        showMatching()
    }

    override fun topList() = list

    override fun onSearchClosed() {
        // Clearing the query brings back the full arranged list.
        onSearchQueryChanged("")
    }

    private fun openContact(contact: ContactEntry) {
        val uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact.contactId.toLong())
        activity?.let { TelecomUtils.launchIntent(it, Intent(Intent.ACTION_VIEW, uri)) }
    }

    /** Create shortcut: pins a home-screen shortcut that calls the contact's number (chosen when it has several). */
    private fun offerActions(contact: ContactEntry) {
        // Without an ActivityHost no dialog appears.
        val activity = activity as? ActivityHost ?: return
        // The dialog has a single item, so which one was tapped is ignored.
        AlertDialog.Builder(activity).setItems(arrayOf(activity.getString(R.string.create_shortcut))) { _, _ ->
            ContactHelpers.resolveContactNumber2(activity, contact) { number ->
                ShortcutManagerHelper(activity, number as String).createShortcut(contact)
            }
        }.show()
    }

    companion object {
        /**
         * Values compared against the stored view_type.
         */
        const val VIEW_TYPE_GRID = 1
        const val VIEW_TYPE_LIST = 2
    }
}
