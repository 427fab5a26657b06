package app.call

import H.A_2
import W.X_2
import W.a0_2
import W.b0_2
import actions.BackgroundAction
import activities.BaseActivity
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import android.telecom.Call
import android.view.View
import android.widget.RadioGroup
import android.widget.ScrollView
import backup.BackupItem
import bindings.DialogBinding
import calllog.CallLogStore
import callutils.CallComparator
import callutils.ContactLookup
import com.rendanex.myphotodialer.dialcolor.R
import helpers.ContactsHelper
import contacts.QueryUtils
import extensions.ContextExtensions
import helpers.Helpers
import java.io.BufferedWriter
import java.io.OutputStream
import java.io.OutputStreamWriter
import kotlin.jvm.internal.Ref
import models.ShortcutData as CallContact
import models.RecentCall
import options.RadioOption
import settings.SettingsDialog

/**
 * kind chooses the action that invoke runs. What second, first and third hold depends on kind.
 */
class CallTask(
    val second: Any?,
    val first: Any?,
    val third: Any?,
    val kind: Int
) : e8.a_2 {

    /**
     * Argument order is swapped: onValue is stored as first and state as second.
     */
    constructor(onValue: e8.c_2, state: X_2, onDone: e8.a_2) : this(state, onValue, onDone, 6)
    constructor(ref: Ref.ObjectRef<*>, progress: a0_2, onResult: e8.c_2) : this(ref, onResult, progress, 5)

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val callContact = CallContact("")
                val call = second as Call?
                val phoneNumber = try {
                    call?.details?.handle?.toString()
                } catch (e: NullPointerException) {
                    null
                }

                val callback = first as e8.c_2
                if (phoneNumber == null) {
                    callback.h(callContact)
                    return Unit
                }

                // Percent escapes are decoded first; for example, "%2B" becomes "+".
                val decodedSchemeSpecificPart = Uri.decode(phoneNumber)
                // Only this branch reaches the callback through the lookup. Otherwise it returns
                // without calling the callback.
                if (decodedSchemeSpecificPart.startsWith("tel:", false)) {
                    val contentString = decodedSchemeSpecificPart.substringAfter("tel:", decodedSchemeSpecificPart)
                    val context = third as Context
                    ContactsHelper.loadContacts(ContactsHelper(context), ContactLookup(callContact, contentString, context, callback), 7)
                }
                return Unit
            }
            1 -> {
                // Rows are sorted before the bulk insert. The completion callback runs only after
                // the insert returns.
                CallComparator(3).let { comparator ->
                    val calls = second as List<*>
                    (S7.m_2.Y(calls, comparator) as Iterable<*>).let { sortedCalls ->
                        sortedCalls.map { item ->
                            val recentCall = item as RecentCall
                            ContentValues().apply {
                                put("number", recentCall.number)
                                put("type", recentCall.type)
                                put("date", recentCall.date)
                                put("duration", recentCall.duration)
                                put("name", recentCall.name)
                            }
                        }.toTypedArray().let { array ->
                            val store = first as CallLogStore
                            (store.context as Context).contentResolver.bulkInsert(store.uri as Uri, array)
                            (third as e8.a_2).invoke()
                        }
                    }
                }
                return Unit
            }

            2 -> {
                val ids = second as ArrayList<*>
                for (list in S7.m_2.E(ids) as ArrayList<List<*>>) {
                    val size = list.size
                    Helpers.letterColors
                    // One placeholder per id in this list. Ids go in as arguments, never spliced
                    // into the SQL.
                    val selection = "_id IN (" + m8.d_2.a0(QueryUtils.placeholders(size), ',') + ")"
                    val selectionArgs = list.map { (it as Number).toInt().toString() }.toTypedArray()
                    val store = third as CallLogStore
                    (store.context as Context).contentResolver.delete(store.uri as Uri, selection, selectionArgs)
                }
                (first as e8.a_2).invoke()
                return Unit
            }

            3 -> {
                val settings = third as LinkedHashMap<*, *>
                val file = second as OutputStream
                // use closes the writer, and that also closes the given stream. A null key is
                // written as "null=".
                BufferedWriter(OutputStreamWriter(file, m8.a_2.a), 8192).use {
                    for ((key, value) in settings) {
                        it.write((key as String?) + "=" + value)
                        it.newLine()
                    }
                }
                ContextExtensions.showToast(first as BaseActivity, R.string.settings_exported_successfully, 0)
                return Unit
            }

            4 -> {
                val firstIndex = first as X_2
                val number = (firstIndex.value as Number).toInt()
                val position = (second as A_2).d
                val intValue = (position.b as b0_2).d()
                val offset = third as X_2
                // Compares the stored pair (first, offset) with the new pair (b, c). It returns
                // true when the stored pair is not behind the new pair. For example, stored (2,5)
                // with new (2,3) gives true, and new (3,0) gives false.
                val flag = if (number != intValue) {
                    (firstIndex.value as Number).toInt() <= (position.b as b0_2).d()
                } else {
                    (offset.value as Number).toInt() < (position.c as b0_2).d()
                }
                // The new pair is stored whatever the result.
                firstIndex.value = (position.b as b0_2).d()
                offset.value = (position.c as b0_2).d()
                return !flag
            }

            // Clears the reference and resets progress to 0 before reporting false.
            5 -> {
                (second as Ref.ObjectRef<Any?>).element = null
                (third as a0_2).value = 0.0f
                (first as e8.c_2).h(false)
                return Unit
            }
            6 -> {
                val value = (second as X_2).value
                (first as e8.c_2).h(value)
                (third as e8.a_2).invoke()
                return Unit
            }

            7 -> {
                val radioGroup = (first as DialogBinding).radioGroup as RadioGroup
                val rb = radioGroup.findViewById<View>((third as RadioOption).id)
                val scrollView = second as ScrollView
                // Aligns the selected button's bottom with the view's bottom. For example, bottom
                // 900 with height 600 gives scrollY 300.
                scrollView.scrollY = rb.bottom - scrollView.height
                return Unit
            }

            8 -> {
                val uri = ContactsContract.Data.CONTENT_URI
                val ids = second as ArrayList<*>
                for (list in S7.m_2.E(ids) as ArrayList<List<*>>) {
                    val size = list.size
                    Helpers.letterColors
                    // Deletes data rows by raw contact id. The completion callback runs once,
                    // after all lists.
                    val selection = "${ContactsContract.Data.RAW_CONTACT_ID} IN (${m8.d_2.a0(QueryUtils.placeholders(size), ',')})"
                    val selectionArgs = list.map { (it as Number).toInt().toString() }.toTypedArray()
                    (third as AvatarLoader).context.contentResolver.delete(uri, selection, selectionArgs)
                }
                (first as e8.a_2).invoke()
                return Unit
            }

            else -> {
                val activity = (second as SettingsDialog).activity
                val item = first as BackupItem
                val booleanRef = Ref.BooleanRef()
                // The flag starts true. The callback receives its value as it stands once runTask
                // returns.
                booleanRef.element = true
                Helpers.runTask(BackgroundAction(item, activity, booleanRef, 1))
                (third as e8.c_2).h(booleanRef.element)
                return Unit
            }
        }
    }
}
