package org.priroto.phone.activities

import android.app.AlertDialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import app.call.ActionRunner
import app.items.PickedValue
import app.models.SpeedDialEntry
import com.rendanex.myphotodialer.dialcolor.R
import entries.ContactEntry
import helpers.ContactsHelper

/**
 * Speed dial: digits 1 to 9, each set to a contact's number (tap) or cleared (long press).
 * Holding the digit on the dialpad calls it.
 */
class ManageSpeedDialActivity : SimpleActivity() {
    /** The nine entries as shown. */
    var speedDialValues: ArrayList<SpeedDialEntry> = ArrayList()

    /**
     * The list is replaced from storage on every start, so the rows always show what was last
     * saved.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_speed_dial)
        speedDialValues = SpeedDialEntry.load(this)
        showSpeedDial()
    }

    /** Saves the entries and shows them again. */
    fun refreshSpeedDial() {
        // Saves before redrawing, so the rows are rebuilt from the entries that were just written.
        SpeedDialEntry.save(this, speedDialValues)
        showSpeedDial()
    }

    private fun showSpeedDial() {
        val list = findViewById<LinearLayout>(R.id.speed_dial_list)
        // Every call rebuilds all rows from speedDialValues; without clearing, each refresh would
        // add another set below the old one.
        list.removeAllViews()
        for (entry in speedDialValues) {
            val row = layoutInflater.inflate(R.layout.item_speed_dial, list, false) as TextView
            // An entry with an empty number counts as unset and shows only its digit.
            row.text = if (entry.number.isEmpty()) getString(R.string.speed_dial_unset, entry.id)
            else getString(R.string.speed_dial_entry, entry.id, entry.displayName, entry.number)
            row.setOnClickListener { pickContact(entry) }
            // Returning true consumes the long press, so the click listener does not also open the
            // contact picker.
            row.setOnLongClickListener {
                // The entry stays in the list with its id; only its number and name are emptied
                // before saving.
                entry.number = ""
                entry.displayName = ""
                refreshSpeedDial()
                true
            }
            list.addView(row)
        }
    }

    /** The user picks a contact with a number for [entry]. */
    private fun pickContact(entry: SpeedDialEntry) {
        // If the permission is refused nothing happens and the entry is unchanged.
        handlePermission(5) { granted ->
            if (granted) {
                // The dialog is built inside runOnUiThread, so it runs on the UI thread whichever
                // thread delivers the contacts.
                ContactsHelper(this).getContacts { contacts ->
                    runOnUiThread {
                        // Contacts without numbers are dropped, so pickNumber always gets at least
                        // one number. The dialog's `which` indexes withNumbers, not contacts.
                        val withNumbers = contacts.filter { it.phoneNumbers.isNotEmpty() }
                        AlertDialog.Builder(this)
                            .setItems(withNumbers.map { it.displayName() }.toTypedArray()) { _, which ->
                                pickNumber(entry, withNumbers[which])
                            }
                            .show()
                    }
                }
            }
        }
    }

    /** Sets [entry] to the contact's only number, or to the one the user picks. */
    private fun pickNumber(entry: SpeedDialEntry, contact: ContactEntry) {
        // Each number is passed twice; the dialog lists the title.
        val numbers = contact.phoneNumbers.mapIndexed { index, phone -> PickedValue(index, phone.number, phone.number) }
        val setNumber = ActionRunner(this, entry, contact, 9)
        // A contact with a single number is set at once, without a dialog.
        if (numbers.size == 1) {
            setNumber.apply2(numbers[0])
        } else {
            AlertDialog.Builder(this)
                .setItems(numbers.map { it.title }.toTypedArray()) { _, which -> setNumber.apply2(numbers[which]) }
                .show()
        }
    }
}
