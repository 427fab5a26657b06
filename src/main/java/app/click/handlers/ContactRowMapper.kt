/*
 * Each call reads or appends to the same captured list. Kinds 2 to 4 append one entry per cursor
 * row and return Unit, while kinds 0, 1 and the default only read the list. Kinds 3 and 4 scan the
 * whole list on every row, so their cost grows with its size. Kind 4 casts every existing element
 * to ContactGroup, so the list must hold nothing else.
 */
package app.click.handlers

import android.database.Cursor
import android.support.v4.media.session.a_2
import android.telephony.PhoneNumberUtils
import app.dispatch.TextValue
import app.function.types.Callback
import com.google.android.gms.internal.measurement.U1_2
import entries.ContactEntry
import entries.NamedItem
import records.ContactGroup
import model.ItemKey
import records.PhoneNumberEntry
import java.util.Locale

// Callback whose work is picked by kind: 0 and the default build the upper-case first letter of the
// contact at the given position, 1 tests list membership, and 2, 3 and 4 turn a cursor row into an
// entry of the captured list.
class ContactRowMapper(@JvmField val kind: Int, @JvmField val list: ArrayList<Any?>) : Callback {
    override fun apply2(obj: Any?): Any? {
        when (kind) {
            0 -> {
                // Any exception, such as a position outside the list or an element that is not a
                // ContactEntry, yields an empty TextValue. This branch differs from the default
                // only in the extra U1_2.z call.
                val i = obj as Int
                return try {
                    val contactEntry = list[i] as ContactEntry
                    val name = contactEntry.displayName()
                    // Upper-casing uses the device locale, so under Turkish an initial i becomes a
                    // dotted capital İ.
                    val substring = if (name.length > 0) name.substring(0, 1) else ""
                    TextValue(U1_2.z(substring.uppercase(Locale.getDefault())))
                } catch (unused: Exception) {
                    TextValue("")
                }
            }
            // obj must be an Int and is compared by equals, so 5 matches a stored Integer 5 but
            // not a Long 5.
            1 -> return list.contains(obj as Int)
            2 -> {
                val cursor = obj as Cursor
                val n = a_2.n(cursor, "")
                // A missing original number falls back to empty, and a missing e164 number falls
                // back to the original, so both values passed to ItemKey are non-null.
                val p0 = a_2.p(cursor, "original_number") ?: ""
                val p1 = a_2.p(cursor, "e164_number") ?: p0
                list.add(ItemKey(p0, p1, U1_2.G(p1), null, n))
                return Unit
            }
            3 -> {
                val cursor = obj as Cursor
                val n = a_2.n(cursor, "")
                val p = a_2.p(cursor, "title")
                if (p != null) {
                    val systemId = a_2.p(cursor, "system_id")
                    // Titles are gathered afresh on every row, so the duplicate test sees titles
                    // added by earlier rows.
                    val titles = list.map { (it as NamedItem).title }
                    // Titles already present are added again only when the row has no system id.
                    if (!(titles.contains(p) && systemId != null)) list.add(NamedItem().apply { id = n; title = p })
                }
                return Unit
            }
            4 -> {
                val cursor = obj as Cursor
                // data4 (the normalized number column) is preferred, else data1 is normalized, and
                // a row with neither is skipped.
                val p = a_2.p(cursor, "data4")
                    ?: a_2.p(cursor, "data1")?.let { PhoneNumberUtils.normalizeNumber(it) }
                    ?: return Unit
                val raw = a_2.m(cursor, "raw_contact_id")
                val contact = a_2.m(cursor, "contact_id")
                val type = a_2.m(cursor, "data2")
                val label = a_2.p(cursor, "data3") ?: ""
                // Any non-zero is_primary value counts as primary.
                val isPrimary = a_2.m(cursor, "is_primary") != 0
                // There is one ContactGroup per raw contact id. The first row creates it with
                // empty strings and lists, and later rows only add numbers. Example: rows (7, a),
                // (7, b), (9, c) give two groups, with group 7 holding a and b.
                if (list.none { (it as ContactGroup).rawId == raw }) {
                    list.add(ContactGroup(raw, contact, "", "", ArrayList(), ArrayList(), ArrayList()))
                }
                // The same string fills both the number and the normalized-number slot of the
                // entry.
                val entry = PhoneNumberEntry(p, type, label, p, isPrimary)
                val grp = list.firstOrNull { (it as ContactGroup).rawId == raw } as ContactGroup?
                grp?.phoneNumbers?.add(entry)
                return Unit
            }
            else -> {
                val position = obj as Int
                return try {
                    val contactEntry = list[position] as ContactEntry
                    val name = contactEntry.displayName()
                    val substring = if (name.length > 0) name.substring(0, 1) else ""
                    TextValue(substring.uppercase(Locale.getDefault()))
                } catch (unused: Exception) {
                    TextValue("")
                }
            }
        }
    }
}
