/*
 * Implements one Callback whose invoke does one of seven tasks chosen by kind. Each branch reads
 * its inputs from the four untyped fields and casts them, and casts the result argument, to the
 * types it expects. A caller must therefore pair each kind with the matching field layout and
 * result type, or the casts throw ClassCastException. The kind=1 constructor reorders its
 * arguments into the fields as data, context, callback and number. Every branch passes its outcome
 * on through a callback, consumer, task or system service held in those fields, so invoke itself
 * returns nothing useful.
 */
package app.dialer.actions

import app.core.TaggedAdapter
import app.binding.ActivityHost
import app.tabs.MediaChecker
import app.tabs.MediaUris
import app.tags.ContextUtils
import org.priroto.phone.activities.SimpleActivity as AppContext
import base.StreamConsumer
import app.defaults.Callback
import entries.ContactEntry
import dialogs.AccountPickerDialog
import theme.ThemeAttrResolver
import models.ShortcutData
import models.FileItem as AlertRecord
import app.resources.ResourceLoader
import app.background.ResultCallback
import app.adapters.ShortcutManagerHelper
import app.task.TaskCompletion
import telecom.TelecomUtils

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Parcelable
import android.telecom.PhoneAccountHandle

import com.google.gson.Gson
import com.rendanex.model.AlertStyle
import com.rendanex.model.AlertStyleWrapper

import java.io.File
import java.io.OutputStream
import java.util.ArrayList

/**
 * Callback whose behaviour is selected by [kind]:
 *
 * kind=0 — pick the phone account for a confirmed call and pass it on
 * kind=1 — fill shortcut data with the contact matching a number
 * kind=2 — store the listed alert styles and pass them on
 * kind=3 — process a downloaded file and complete the task
 * kind=4 — process a downloaded file and report the result
 * kind=5 — open an output stream for a record once access is granted
 * other  — pin a shortcut that calls or dials a contact
 */
class CallActionHandler(
    @JvmField val field0: Any?,
    @JvmField val field1: Any?,
    @JvmField val field2: Any?,
    @JvmField val field3: Any?,
    @JvmField val kind: Int
) : Callback {

    /** kind=1 */
    constructor(data: ShortcutData, phoneNumber: String, context: Context, callback: Callback) :
        this(data, context, callback, phoneNumber, 1)

    override fun invoke(result: Any?): Unit {
        when (kind) {
            0 -> {
                val isConfirmed = result as Boolean
                // When the user declines, nothing else runs and the account callback in field2 is
                // never invoked.
                if (isConfirmed) {
                    val activity = field0 as ActivityHost
                    // The default outgoing account for the tel scheme is looked up before the
                    // choice below, but it is used only as the third fallback.
                    val phoneAccountHandle: PhoneAccountHandle? =
                        TelecomUtils.getTelecomManager(activity).getDefaultOutgoingPhoneAccount("tel")
                    val accountProvider = field2 as Callback
                    val intent = field1 as Intent?
                    if (intent != null && intent.hasExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE")) {
                        accountProvider.invoke(
                            intent.getParcelableExtra<Parcelable>("android.telecom.extra.PHONE_ACCOUNT_HANDLE")!!
                        )
                    } else {
                        val phoneNumber = field3 as String
                        // The per-number account is looked up twice, once to test it for null and
                        // once to pass it on.
                        if (AccountProvider.getConfig(activity).getAccountFor(phoneNumber) != null) {
                            accountProvider.invoke(AccountProvider.getConfig(activity).getAccountFor(phoneNumber))
                        } else if (phoneAccountHandle != null) {
                            accountProvider.invoke(phoneAccountHandle)
                        } else {
                            // no account known: let the user choose one
                            AccountPickerDialog(
                                activity, phoneNumber,
                                app.dialer.actions.ActionRunner(0, activity),
                                app.dialer.actions.ForwardingConsumer(0, accountProvider)
                            )
                        }
                    }
                }
            }
            1 -> {
                val contacts: ArrayList<ContactEntry> = result as ArrayList<ContactEntry>
                val numberContacts = contacts
                    .filter { it.phoneNumbers.size > 1 }
                val phoneNumberMap = numberContacts
                    .flatMap { c ->
                        c.phoneNumbers.flatMap { ph ->
                            listOf(ph.number to c.id, ph.normalized to c.id)
                        }
                    }
                    .distinct()
                    .toMap()
                val data = field0 as ShortcutData
                val fileNumber = field3 as String
                data.number = fileNumber
                // The first contact whose numbers match according to ContactEntry.hasNumber is
                // used; with no match, the shortcut name falls back to the raw number on the else
                // path.
                val contact = contacts.firstOrNull { ContactEntry.hasNumber(it, fileNumber) }
                if (contact != null) {
                    data.name = contact.displayName()
                    data.photoUri = contact.photoUri
                    // The type label is set only for contacts with more than one number, and only
                    // when one stored number equals fileNumber exactly; otherwise icon keeps
                    // whatever value it already had.
                    if (contact.phoneNumbers.size > 1) {
                        val phone = contact.phoneNumbers.firstOrNull { it.number == fileNumber }
                        if (phone != null) {
                            data.icon = TelecomUtils.getPhoneTypeLabel(phone.type, field1 as Context, phone.label)
                        }
                    }
                } else {
                    data.name = fileNumber
                }
                val finalCallback = field2 as Callback
                // The callback receives the same ShortcutData instance that was passed in, now
                // filled in.
                finalCallback.invoke(data)
            }
            2 -> {
                val payload = result as com.google.firebase.storage.g_2
                val resourceLoader = field0 as ResourceLoader
                val rootDir = resourceLoader.getResDir()
                val alertDir = File(rootDir, "alert")
                // The alert directory under the resource directory is created when missing, before
                // each entry is checked against it.
                if (!alertDir.exists()) alertDir.mkdirs()

                // local path when already downloaded, else the remote path
                val styles = payload.b.mapNotNullTo(ArrayList<AlertStyle>()) { alert ->
                    val localDir = File(alertDir, alert.b())
                    // The id is always the local path, even when the file is not there yet.
                    val id = localDir.path
                    val filePath = if (localDir.exists()) {
                        localDir.path
                    } else {
                        // Without a local copy, the path is field3 joined to the entry name; for
                        // example, "remote/alerts" and "ring" give "remote/alerts/ring".
                        field3 as String + "/" + alert.b()
                    }
                    AlertStyle(id, filePath)
                }

                // The whole list is serialized as a single AlertStyleWrapper and replaces the
                // content of the target file in field1.
                val json = Gson().toJson(
                    AlertStyleWrapper(styles)
                )
                val targetFile = field1 as File
                ThemeAttrResolver.writeText(targetFile, json)
                targetFile.setLastModified(System.currentTimeMillis())
                val callback = field2 as TaggedAdapter
                // The listener gets the same list that was just written to the file.
                callback.onLoaded(styles)
            }
            3 -> {
                val uploadedObject = result as com.google.firebase.storage.c_2?
                val sourceFile = field1 as File
                val compressedFile = field2 as File
                // A null return from compressFile counts as success; any non-null value is the
                // error that gets reported.
                val compressError = ResourceLoader.compressFile(sourceFile, compressedFile)
                val taskCompletion = field3 as TaskCompletion
                if (compressError == null) {
                    taskCompletion.onSuccess(true)
                } else {
                    // After a failed compression, the source file is removed, so it is fetched
                    // again next time.
                    sourceFile.delete()
                    taskCompletion.onError(compressError)
                }
            }
            4 -> {
                val uploadedObject = result as com.google.firebase.storage.c_2?
                val sourceFile = field1 as File
                val compressedFile = field2 as File
                // This follows the same steps as kind 3, but reports through a ResultCallback
                // instead of a TaskCompletion.
                val compressError = ResourceLoader.compressFile(sourceFile, compressedFile)
                val callback = field3 as ResultCallback
                if (compressError == null) {
                    callback.onResultReceived(true)
                } else {
                    // As in kind 3, the source file is deleted when compression fails.
                    sourceFile.delete()
                    callback.onFailure(compressError)
                }
            }
            5 -> {
                val accessGranted = result as Boolean
                val context = field1 as AppContext
                val alertRecord = field2 as AlertRecord
                // Without access nothing happens, and the consumer is never called.
                if (accessGranted) {
                    var stream: OutputStream? = null
                    try {
                        val uri = MediaUris.getUri(context, alertRecord.path)
                        // The media entry is created first when it is missing, so that
                        // openOutputStream has something to open.
                        if (!MediaChecker.exists(context, alertRecord.path)) {
                            MediaUris.create(context, alertRecord.path)
                        }
                        // Mode "wt" opens for writing and truncates, so any old content is
                        // replaced rather than appended to.
                        stream = context.applicationContext.contentResolver.openOutputStream(uri, "wt")
                    } catch (ignored: Exception) {
                    }
                    // Any exception during the URI lookup, creation or open is swallowed, which
                    // leaves stream null and switches to the file in field3.
                    if (stream == null) {
                        stream = ContextUtils.openStream(context, field3 as File)
                    }
                    val consumer = field0 as StreamConsumer
                    // The consumer receives whichever stream was obtained, from the media URI or
                    // from the file fallback.
                    consumer.accept(stream)
                }
            }
            else -> {
                val isConfirmed = result as Boolean
                // A confirmed choice makes the shortcut call at once; otherwise it only opens the
                // dialer with the number filled in.
                val intent = Intent(if (isConfirmed) "android.intent.action.CALL" else "android.intent.action.DIAL")
                val em = field0 as ShortcutManagerHelper
                intent.setData(Uri.fromParts("tel", em.phoneNumber(), null))
                val contact = field1 as ContactEntry
                // The shortcut id comes from the contact's hashCode, so two contacts with equal
                // hash codes would produce the same id.
                val contactId = contact.hashCode().toString()
                val contactPhoto = field2 as Bitmap?
                val shortcutInfo = ShortcutInfo.Builder(em.context, contactId)
                    .setShortLabel(contact.displayName())
                    .setIcon(Icon.createWithBitmap(contactPhoto))
                    .setIntent(intent)
                    .build()
                shortcutInfo.let {
                    val manager = field3 as ShortcutManager
                    // No result callback is given, so the caller learns nothing about whether the
                    // shortcut was pinned.
                    manager.requestPinShortcut(it, null)
                }
            }
        }
    }
}
