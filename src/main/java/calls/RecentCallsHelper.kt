package calls

import android.content.Context
import android.provider.CallLog
import calllog.CallLogEntry
import com.rendanex.myphotodialer.dialcolor.R
import entries.ContactEntry

/** Reads the call log for the recents list and names its numbers after the contacts. */
object RecentCallsHelper {

    /** The newest [limit] calls; a call without a number is private. */
    @JvmStatic
    fun getRecentCalls(context: Context, limit: Int): ArrayList<CallLogEntry> {
        val calls = ArrayList<CallLogEntry>()
        val projection = arrayOf(
            CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.CACHED_PHOTO_URI,
            CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.TYPE
        )
        val uri = CallLog.Calls.CONTENT_URI.buildUpon().appendQueryParameter("limit", limit.toString()).build()
        context.contentResolver.query(uri, projection, null, null, "${CallLog.Calls.DATE} DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                val number = cursor.getString(1)
                val isPrivate = number.isNullOrEmpty() || number == "-1"
                val name = cursor.getString(2)?.takeUnless { it.isEmpty() || it == "-1" }
                    ?: if (isPrivate) context.getString(R.string.unknown) else number!!
                calls.add(
                    CallLogEntry(
                        cursor.getInt(0), number ?: "", name, cursor.getString(3) ?: "", cursor.getLong(4),
                        cursor.getInt(5), cursor.getInt(6), -1, "", "", isPrivate, null
                    )
                )
            }
        }
        return calls
    }

    /** Gives each call whose name is its number the name and photo of the contact that has the number. */
    @JvmStatic
    fun attachContacts(recents: List<*>, contacts: List<*>, out: ArrayList<Any?>): ArrayList<Any?> {
        for (item in recents) {
            val call = item as CallLogEntry
            if (!call.isPrivate && call.name == call.number) {
                val contact = contacts.firstOrNull { ContactEntry.hasNumber(it as ContactEntry, call.number) } as ContactEntry?
                if (contact != null) {
                    call.name = contact.displayName()
                    if (call.photoUri.isEmpty()) call.photoUri = contact.photoUri
                }
            }
            out.add(call)
        }
        return out
    }
}
