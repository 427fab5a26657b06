/*
 * Packs several unrelated jobs into one class that can run as a Runnable or be called as a
 * no-argument function; kind picks the job and the three untyped slots carry its inputs. Jobs
 * include resolving the contact behind a call, bulk-inserting or deleting call-log rows, exporting
 * settings, tracking scroll direction, resetting progress, forwarding state values, scrolling a
 * radio option into view, deleting contact data and starting a backup. Each slot is cast on use,
 * so a mismatch fails only when invoke runs. Secondary constructors reorder their arguments into
 * the slots, so the slot names say nothing about meaning.
 */
package app.call

import androidx.compose.foundation.lazy.LazyListState as A_2
import androidx.compose.runtime.MutableState as X_2
import androidx.compose.runtime.MutableFloatState as a0_2
import actions.BackgroundAction
import org.priroto.phone.activities.SimpleActivity as BaseActivity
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
import app.task.TaskCompletion as CallLogStore
import callutils.CallComparator
import app.dialer.actions.CallActionHandler as ContactLookup
import com.rendanex.myphotodialer.dialcolor.R
import helpers.ContactsHelper
import contacts.QueryUtils
import telecom.TelecomUtils as ContextExtensions
import helpers.Helpers
import java.io.BufferedWriter
import java.io.OutputStream
import java.io.OutputStreamWriter
import kotlin.jvm.internal.Ref
import models.ShortcutData as CallContact
import models.RecentCall
import app.items.PickedValue as RadioOption
import settings.SettingsDialog

class CallTask(
    val second: Any?,
    val first: Any?,
    val third: Any?,
    val kind: Int
) : () -> Any, Runnable {

    /**
     * Arguments move into the slots as state to second, onValue to first and onDone to third,
     * selecting kind 6.
     */
    constructor(onValue: (Any?) -> Any?, state: X_2<*>, onDone: () -> Any?) : this(state, onValue, onDone, 6)
    /**
     * Arguments move into the slots as ref to second, onResult to first and progress to third,
     * selecting kind 5.
     */
    constructor(ref: Ref.ObjectRef<*>, progress: a0_2, onResult: (Any?) -> Any?) : this(ref, onResult, progress, 5)

    /**
     * Discards the result of invoke, so the same job can be handed to anything that takes a
     * Runnable.
     */
    override fun run() {
        invoke()
    }

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val callContact = CallContact("")
                // The blank contact goes to the callback whenever no number can be read.
                val call = second as Call?
                val phoneNumber = try {
                    // A NullPointerException while reading the handle is treated the same as a
                    // missing number.
                    call?.details?.handle?.toString()
                } catch (e: NullPointerException) {
                    null
                }

                val callback = first as (Any?) -> Any?
                if (phoneNumber == null) {
                    callback(callContact)
                    return Unit
                }

                val decodedSchemeSpecificPart = Uri.decode(phoneNumber)
                // Only handles that decode to text starting with "tel:" (case-sensitive) are
                // looked up; "tel:%2B123" decodes to "tel:+123" and is searched as "+123", while
                // other schemes return without calling the callback.
                if (decodedSchemeSpecificPart.startsWith("tel:", false)) {
                    val contentString = decodedSchemeSpecificPart.substringAfter("tel:", decodedSchemeSpecificPart)
                    val context = third as Context
                    // Fetched contacts go to ContactLookup together with the number and the
                    // callback; matching happens there.
                    ContactsHelper(context).getContacts { ContactLookup(callContact, contentString, context, callback).invoke(it) }
                }
                return Unit
            }
            1 -> {
                // Calls are sorted with this comparator first, so rows are built and inserted in
                // that order with keys number, type, date, duration and name; the third callback
                // runs after the single bulkInsert returns.
                CallComparator(3).let { comparator ->
                    val calls = second as List<*>
                    calls.sortedWith(comparator).let { sortedCalls ->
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
                            (store.target as Context).contentResolver.bulkInsert(store.extra as Uri, array)
                            (third as () -> Any?).invoke()
                        }
                    }
                }
                return Unit
            }

            2 -> {
                val ids = second as ArrayList<*>
                // Deletes run in chunks of at most 30 ids, so 65 ids cause three deletes of 30, 30
                // and 5. The done callback runs once after all chunks, even for an empty list.
                for (list in ids.chunked(30)) {
                    val size = list.size
                    Helpers.letterColors
                    // trimEnd drops any trailing commas from the placeholder string so the IN list
                    // closes cleanly.
                    val selection = "_id IN (" + QueryUtils.placeholders(size).trimEnd(',') + ")"
                    val selectionArgs = list.map { (it as Number).toInt().toString() }.toTypedArray()
                    val store = third as CallLogStore
                    (store.target as Context).contentResolver.delete(store.extra as Uri, selection, selectionArgs)
                }
                (first as () -> Any?).invoke()
                return Unit
            }

            3 -> {
                val settings = third as LinkedHashMap<*, *>
                val file = second as OutputStream
                // Writes one key=value line per entry in map order as UTF-8 through an 8 KB
                // buffer. use closes the writer and the stream even on failure, and the toast is
                // reached only if writing succeeds.
                BufferedWriter(OutputStreamWriter(file, Charsets.UTF_8), 8192).use {
                    for ((key, value) in settings) {
                        it.write((key as String?) + "=" + value)
                        it.newLine()
                    }
                }
                ContextExtensions.showToast(first as BaseActivity, R.string.settings_exported_successfully, 0)
                return Unit
            }

            4 -> {
                val firstIndex = first as X_2<Any?>
                val number = (firstIndex.value as Number).toInt()
                val position = second as A_2
                val intValue = position.firstVisibleItemIndex
                val offset = third as X_2<Any?>
                // A changed first index means scrolling down when the stored index is at most the
                // new one; an unchanged index compares pixel offsets instead. Stored 3 and new 5
                // returns false, stored 5 and new 3 returns true, and an unchanged index and
                // offset also returns true.
                val flag = if (number != intValue) {
                    (firstIndex.value as Number).toInt() <= position.firstVisibleItemIndex
                } else {
                    (offset.value as Number).toInt() < position.firstVisibleItemScrollOffset
                }
                // The stored values are updated only after the comparison, so the next call
                // compares against this position.
                firstIndex.value = position.firstVisibleItemIndex
                offset.value = position.firstVisibleItemScrollOffset
                return !flag
            }

            // Clears the reference, resets progress to 0 and only then calls the callback with
            // false.
            5 -> {
                (second as Ref.ObjectRef<Any?>).element = null
                (third as a0_2).value = 0.0f
                (first as (Any?) -> Any?).invoke(false)
                return Unit
            }
            6 -> {
                // The state value is read once before either callback runs, so both see the same
                // snapshot.
                val value = (second as X_2<*>).value
                (first as (Any?) -> Any?).invoke(value)
                (third as () -> Any?).invoke()
                return Unit
            }

            7 -> {
                val radioGroup = (first as DialogBinding).radioGroup as RadioGroup
                val rb = radioGroup.findViewById<View>((third as RadioOption).id)
                val scrollView = second as ScrollView
                // Aligns the selected button's bottom edge with the scroll view's bottom; a bottom
                // of 900 in a view 600 tall gives scrollY 300.
                scrollView.scrollY = rb.bottom - scrollView.height
                return Unit
            }

            8 -> {
                val uri = ContactsContract.Data.CONTENT_URI
                val ids = second as ArrayList<*>
                // Uses the same 30-id batching as kind 2, but matches Data rows by RAW_CONTACT_ID
                // through the AvatarLoader's context.
                for (list in ids.chunked(30)) {
                    val size = list.size
                    Helpers.letterColors
                    val selection = "${ContactsContract.Data.RAW_CONTACT_ID} IN (${QueryUtils.placeholders(size).trimEnd(',')})"
                    val selectionArgs = list.map { (it as Number).toInt().toString() }.toTypedArray()
                    (third as AvatarLoader).context.contentResolver.delete(uri, selection, selectionArgs)
                }
                (first as () -> Any?).invoke()
                return Unit
            }

            else -> {
                // Reached for any kind not matched above.
                val activity = (second as SettingsDialog).activity
                val item = first as BackupItem
                // Starts as true, and the callback gets whatever value the element holds once
                // runTask returns.
                val booleanRef = Ref.BooleanRef()
                booleanRef.element = true
                Helpers.runTask(BackgroundAction(item, activity, booleanRef, 1))
                (third as (Any?) -> Any?).invoke(booleanRef.element)
                return Unit
            }
        }
    }
}
