package helpers

import android.database.Cursor
import android.provider.ContactsContract
import android.util.SparseArray

/**
 * Takes the rows of a query one by one; kind 9: contact events, whose start dates are gathered per
 * raw contact id into the SparseArray target (each value an ArrayList of dates).
 */
class CursorCallback(@JvmField val target: Any?, @JvmField val kind: Int) : (Cursor) -> Unit {
    override fun invoke(cursor: Cursor) {
        @Suppress("UNCHECKED_CAST")
        val dates = target as SparseArray<Any>
        val id = cursor.getInt(cursor.getColumnIndexOrThrow(ContactsContract.Data.RAW_CONTACT_ID))
        // Rows without a start date are skipped and create no entry.
        val date = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Event.START_DATE)) ?: return
        @Suppress("UNCHECKED_CAST")
        val list = dates.get(id) as ArrayList<String>? ?: ArrayList<String>().also { dates.put(id, it) }
        list.add(date)
    }
}
