/*
 * One Callback class serves as many unrelated callbacks. The constructor stores three captured
 * values and a branch number, and apply2 picks the body to run from that number. Each body casts
 * the captured values and the argument p to the types it expects. Because those casts are only
 * checked when the callback runs, each creator must pass c1, c2, c3 and later p in the order and
 * types its branch reads. Every branch yields Unit except 3, which returns an ObserverRemoval.
 */
package app.call

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.DocumentsContract
import android.support.v4.media.session.a_2
import android.telecom.PhoneAccountHandle
import android.util.SparseArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import org.priroto.phone.adapters.ContactsAdapter
import app.adapters.ShortcutManagerHelper
import app.function.types.Callback
import net.lingala.zip4j.ZipFile as ArchiveExtractor
import app.binding.ExportCallback
import app.background.ResultCallback
import entries.ContactEntry
import app.contacts.Organization
import app.databinding.ItemBinding
import app.dialer.export.ExportBlockedNumbersDialog
import app.dialer.export.ExportDialogBinding
import app.dialogs.DialogClickListener
import files.FileListCallback
import pickers.FilePickerDialog as FilePicker
import app.effects.ObserverRemoval
import telecom.TelecomUtils
import models.FileItem as DocumentItem
import app.items.PickedValue
import app.layouts.ExportHistoryBinding
import app.lifecycle.LifecycleEventCallback
import models.ShortcutData as CallContact
import app.models.SpeedDialEntry
import app.resources.ResourceLoader
import app.util.TaggedWrapper
import app.runnables.UiRunnable
import app.sorting.ListSort
import app.storage.StorageHelpers
import app.task.TaskCompletion
import app.ui.DialogUtils
import app.ui.dialogs.ExportCallHistoryDialog
import calls.CallLogCache
import app.utils.CursorUtils
import com.google.android.gms.internal.measurement.U1_2
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.storage.ListResult
import com.google.gson.Gson
import com.rendanex.model.AlertStyleCat
import com.rendanex.model.AlertStyleCatWrapper
import java.io.File
import java.util.ArrayList
import java.util.HashSet
import org.priroto.phone.activities.ManageSpeedDialActivity

/**
 * The captured values are kept as Any? and cast only inside apply2, so a wrong type surfaces as a
 * ClassCastException when the callback fires, not when it is built.
 */
class ActionRunner(c1: Any?, c2: Any?, c3: Any?, val branch: Int) : Callback {
    val captured1:  Any? = c1
    val captured2:  Any? = c2
    val captured3:  Any? = c3

    // Each branch is the body of a separate callback, selected by [branch].
    override fun apply2(p: Any?): Any? { val branch = branch
        val c1 = captured1
        val c2 = captured2
        val c3 = captured3
        val p = p
        return (when(branch) {
            0 -> {
            // Nothing happens when p is false; only a true value schedules a CallTask for the
            // captured calls on CallLogCache, passing 1 as its last argument.
            if (p as Boolean) {
                val calls = c1 as List<Any?>
                val target = c3 as () -> Any?
                val completion = c2 as TaskCompletion
                CallLogCache.execute(CallTask(calls, completion, target, 1))
            }
            Unit
        }
            1 -> {
            val rl = c1 as ResourceLoader
            val ring = c2 as File
            val callback = c3 as ResultCallback
            try {
                val resDir = rl.getResDir()
                val keypadDir = File(resDir, "keypad")
                val types = ring.nameWithoutExtension
                // The archive is unpacked into resDir/keypad/<archive name without extension>, so
                // "blue.zip" lands in keypad/blue, and extracting the same archive again writes
                // into the same folder.
                val specificKeypadTypeDir = File(keypadDir, types)
                // The folder is created only when missing; an existing one is reused.
                if (!specificKeypadTypeDir.exists()) specificKeypadTypeDir.mkdir()
                val path = specificKeypadTypeDir.path
                ArchiveExtractor(ring).extractAll(path)
                // The callback gets the target folder path on success; any exception from the
                // lookup, folder creation or extraction goes to onFailure instead.
                callback.onResultReceived(path)
            } catch (e: Exception) {
                callback.onFailure(e)
            }
            Unit
        }
            2 -> {
            val result = p as ListResult
            val list = ArrayList<AlertStyleCat>()
            // Each prefix (sub-folder) of the storage listing becomes one AlertStyleCat named
            // after it; files directly in the listed folder are not used.
            for (item in result.prefixes) {
                list.add(
                    AlertStyleCat(
                        item.name
                    )
                )
            }
            val rl = c1 as ResourceLoader
            val list2 = ResourceLoader.getAdaptiveFolderNames()
                // Sorting is skipped for zero or one entry; otherwise the list is sorted with a
                // ListSort built from the adaptive folder names and 2.
                if (list.size > 1) list.sortWith(ListSort(list2, 2))
            val json = Gson().toJson(AlertStyleCatWrapper(list))
            val file = c2 as File
            // The JSON is written to the captured file and its modified time set to now before
            // success is reported, so the cached copy is on disk when onSuccess receives the list.
            file.writeText(json)
            file.setLastModified(System.currentTimeMillis())
            (c3 as TaggedWrapper).onSuccess(list)
            Unit
        }
            3 -> {
            val state = c3 as State<*>
            val target = c2 as Lifecycle.Event
            val observer = LifecycleEventCallback(target, 1, state)
            val owner = c1 as LifecycleOwner
            owner.lifecycle.addObserver(observer)
            // The ObserverRemoval built from the same owner and observer is this branch's result
            // and is returned to whoever invoked apply2.
            ObserverRemoval(owner, 8, observer)
        }
            4 -> {
            val result = p as AlertDialog
            val binding = c1 as ExportDialogBinding
            // The keyboard is shown for the binding's input field before the click handler is
            // attached.
            DialogUtils.showKeyboard(result, binding.input as TextInputEditText)
            val button: View = result.getButton(AlertDialog.BUTTON_POSITIVE)
            val callback = c3 as Callback
            val dialog = c2 as ExportBlockedNumbersDialog
            // Setting the listener directly on the positive button replaces AlertDialog's default
            // handling, so the dialog does not close by itself; DialogClickListener is built with
            // 0 here and with 1 in branch 8.
            button.setOnClickListener(DialogClickListener(binding, dialog, callback, result, 0))
            Unit
        }
            5 -> {
            val picker = c1 as FilePicker
            // p is not read here; the listing comes from the document tree granted for mPath, and
            // hidden entries follow the picker's showHidden flag.
            val context = picker.context
            val showAll = picker.showHidden
            val mPath = c2 as String
            val list = ArrayList<DocumentItem>()
            val rootId = StorageHelpers.storageRootId(context, mPath)
            val baseUri = Uri.parse(StorageHelpers.treeUriString(context, mPath))
            val currentUri = StorageHelpers.documentId(context, mPath)
            val documentsTree: Uri? = try {
                DocumentsContract.buildChildDocumentsUriUsingTree(baseUri, currentUri)
            } catch (e: Exception) {
                // If the child-documents URI cannot be built, the error is shown, the stored tree
                // URI for mPath is overwritten with an empty string and the callback receives the
                // empty list.
                TelecomUtils.showError(context, e)
                StorageHelpers.setTreeUri(context, mPath, "")
                null
            }
            val callback = c3 as FileListCallback
            if (documentsTree == null) {
                callback.apply2(list)
            } else {
                // Only these four columns are requested; size and child counts are fetched per row
                // through StorageHelpers.
                val projection = arrayOf(
                    "document_id",
                    "_display_name",
                    "mime_type",
                    "last_modified"
                )
                try {
                    // The !! makes a null query result throw, and the catch below turns that into
                    // an error message.
                    val cursor = CursorUtils.wrap(rootId, documentsTree, context.contentResolver.query(documentsTree, projection, null, null)!!)
                    cursor.use {
                        if (cursor.moveToFirst()) {
                            do {
                                val docId = a_2.p(cursor, "document_id")
                                val name = a_2.p(cursor, "_display_name")
                                val mime = a_2.p(cursor, "mime_type")
                                val lastModified = a_2.n(cursor, "last_modified")
                                // Directories are recognised only by the document-provider
                                // directory MIME type.
                                val isDir = mime == "vnd.android.document/directory"
                                // The root id plus a colon is cut off the front of the document
                                // id; for root "primary" and id "primary:Music/a.mp3" the first 8
                                // characters go, leaving "Music/a.mp3".
                                val cleanDocId = docId!!.substring((StorageHelpers.storageRootId(context, mPath) + ":").length)
                                // Hidden entries are skipped unless everything is shown
                                if (showAll || !name!!.startsWith(".")) {
                                    val fullPath = "${U1_2.j(context, mPath)}/$cleanDocId"
                                    val size = StorageHelpers.documentSize(context, baseUri, docId)
                                    // Children are counted only for directories; files report 0.
                                    val children = if (isDir)
                                        StorageHelpers.childrenCount(context, rootId, baseUri, docId, showAll)
                                    else
                                        0

                                    list.add(DocumentItem(fullPath, name!!, isDir, children, size, lastModified))
                                }
                            } while (cursor.moveToNext())
                        }
                    }
                } catch (e: Exception) {
                    // A failure mid-query still reaches the callback below with the entries
                    // gathered so far, so the picker shows a partial list.
                    TelecomUtils.showError(context, e)
                }
                callback.apply2(list)
            }
            Unit
        }
            6 -> {
            val selfPermission = p as Boolean
            // When p is true the intent places the call at once; otherwise ACTION_DIAL only opens
            // the dialer with the number filled in.
            val callIntent = if (selfPermission)
                "android.intent.action.CALL"
            else {
                "android.intent.action.DIAL"

            }
            val intent = Intent(callIntent)
            // c1 is the raw number, which Uri.fromParts encodes as the scheme-specific part of a
            // tel: URI.
            intent.data = Uri.fromParts("tel", c1 as String, null)
            val handle = c2 as PhoneAccountHandle?
            if (handle != null)
                // The phone account extra is added only when a handle was given.
                intent.putExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE", handle)
            val context = c3 as Context
            if (TelecomUtils.isDefaultDialer(context))
                // When this app is the default dialer, the intent is made explicit and goes to its
                // own DialerActivity instead of being resolved by the system.
                intent.setClassName(context.packageName, "org.priroto.phone.activities.DialerActivity")
            TelecomUtils.launchIntent(context, intent)
            Unit
        }
            7 -> {
            val cursor = p as Cursor
            val accountName = a_2.p(cursor, "account_name") ?: ""
            val accountType = a_2.p(cursor, "account_type")
            // Rows are keyed by account name and type joined by a colon, and a null type gives an
            // empty part, so name "work" with no type becomes "work:". Rows whose key is already
            // in the captured set are skipped entirely.
            val key = accountName + ":" + (accountType ?: "")
            val existing = c1 as HashSet<String>
            if (!existing.contains(key)) {
                val id = a_2.m(cursor, "raw_contact_id")
                val mimetype = c2 as String
                val prefix: String
                val firstName: String
                val midName: String
                val surname: String
                val suffix: String
                // Name parts are read from data2 to data6 only for structured-name rows; any other
                // MIME type leaves all five blank.
                if ("vnd.android.cursor.item/name" == mimetype) {
                    prefix = a_2.p(cursor, "data4") ?: ""
                    firstName = a_2.p(cursor, "data2") ?: ""
                    midName = a_2.p(cursor, "data5") ?: ""
                    surname = a_2.p(cursor, "data3") ?: ""
                    suffix = a_2.p(cursor, "data6") ?: ""
                } else {
                    prefix = ""
                    firstName = ""
                    midName = ""
                    surname = ""
                    suffix = ""
                }
                val photoUri = a_2.p(cursor, "photo_uri") ?: ""
                val starred = a_2.m(cursor, "starred")
                val contactId = a_2.m(cursor, "contact_id")
                val thumbUri = a_2.p(cursor, "photo_thumb_uri") ?: ""
                val ringtone = a_2.p(cursor, "custom_ringtone")
                val organization = Organization()
                organization.company = ""
                organization.jobPosition = ""
                // Every list field starts empty and the organization blank; only fields present on
                // this single row are filled.
                val contact = ContactEntry(
                    id,
                    prefix,
                    firstName,
                    midName,
                    surname,
                    suffix,
                    "",
                    photoUri,
                    ArrayList(),
                    ArrayList(),
                    ArrayList(),
                    ArrayList(),
                    accountName,
                    starred,
                    contactId,
                    thumbUri,
                    null,
                    "",
                    ArrayList(),
                    organization,
                    ArrayList(),
                    ArrayList(),
                    mimetype,
                    ringtone
                )
                (c3 as SparseArray<ContactEntry>).put(id, contact)
            }
            Unit
        }
            8 -> {
            val result = p as AlertDialog
            val button: View = result.getButton(AlertDialog.BUTTON_POSITIVE)
            val binding = c1 as ExportHistoryBinding
            val callback = c3 as ExportCallback
            val dialog = c2 as ExportCallHistoryDialog
            // This is the same wiring as branch 4, here for the call-history export dialog,
            // passing 1 instead of 0 and without showing the keyboard.
            button.setOnClickListener(DialogClickListener(binding, dialog, callback, result, 1))
            Unit
        }
            9 -> {
            val selected = p as PickedValue
            val activity = c1 as ManageSpeedDialActivity
            // The match is by id, not by reference, and that list item is edited in place; first
            // throws NoSuchElementException if no entry has the captured entry's id.
            val item = (activity.speedDialValues as ArrayList<SpeedDialEntry>).first { it.id == (c2 as SpeedDialEntry).id }
            item.displayName = (c3 as ContactEntry).displayName()
            item.number = selected.value
            // The refresh runs after both fields are set, so it sees the new name and number.
            activity.refreshSpeedDial()
            Unit
        }

        10 -> {
            val result = p as CallContact
            val binding = c1 as ItemBinding
            val adapter = c2 as ContactsAdapter
            val view = c3 as View
            val runnable = UiRunnable(binding, result, adapter, view, 4)
            (binding.root as ConstraintLayout).post(runnable)
            Unit
        }
            else -> {
            // This branch handles every branch value other than 0 to 10. The bitmap from p is
            // handed, with the contact and the ShortcutManager, to a UiRunnable (built with 5) run
            // on the activity's UI thread.
            val bitmapResult = p as Bitmap
            val helper = c1 as ShortcutManagerHelper
            val activity: Activity = helper.activity
            val contact = c2 as ContactEntry
            val manager = c3 as ShortcutManager
            activity.runOnUiThread(UiRunnable(helper, contact, bitmapResult, manager, 5))
            Unit
        }

    })

    }
}
