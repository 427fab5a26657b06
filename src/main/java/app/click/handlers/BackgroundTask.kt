/*
 * Runs one of eight unrelated jobs selected by kind, with subject, payload and extra cast inside
 * run() to what that kind expects. Kind 1 builds a caller-info map on the running thread and posts
 * it, wrapped in a TaskRunner, to the service's handler, so the result is consumed on that
 * handler's thread. Kind 2 updates a WorkManager processor's worker registry under its lock. Kind
 * 3 starts EmojiCompat font loading. Kinds 4 and 5 finish view transitions. Kind 6 calls
 * CrashlyticsCore.i. The default kind logs personalization assignments and skips repeats. The
 * secondary constructor exists for kind 4 and reorders its arguments.
 */
package app.click.handlers

import app.dialer.actions.CallInfoHandler
import app.dialer.actions.TaskRunner
import analytics.AnalyticsBridge
import analytics.AnalyticsBridgeImpl
import android.content.ContentUris
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import app.function.types.Action
import app.ui.util.show
import app.call.AvatarLoader as EmojiLoader
import callinfo.CallStateBridge
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.rendanex.model.FlashContact
import com.rendanex.model.SpeakContact
import telecom.TelecomUtils
import configs.ConfigSnapshot
import effects.AnimationInfo
import effects.EffectsController
import effects.FragmentOperation
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoader as FontMetadataLoader
import emoji.LoaderCallback
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoader as MetadataLoader
import entries.ContactEntry
import com.google.common.util.concurrent.ListenableFuture as ResultFuture
import kotlin.jvm.internal.Ref
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback as LoadCallback
import androidx.work.Logger as WorkLogger
import org.priroto.phone.fragments.ContactsFragment
import org.priroto.phone.services.CallService
import permissions.PermissionUtils
import personalization.PersonalizationLogger
import com.google.firebase.inject.Provider as InstanceProvider
import states.ViewStates
import androidx.work.impl.ExecutionListener
import androidx.emoji2.text.DefaultEmojiCompatConfig as FontConfigFactory
import androidx.work.impl.Processor as WorkProcessor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.generationalId
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor

// Runnable whose body is picked by kind; subject, payload and extra are cast per kind.
class BackgroundTask(
    @JvmField val subject: Any?,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Builds a kind 4 task with the operation as subject and the list as payload, matching the
     * casts in run(). run() removes the operation from this same list object, so the caller sees
     * the removal.
     */
    constructor(
        list: ArrayList<*>,
        operation: FragmentOperation,
        controller: EffectsController
    ) : this(operation, list, controller, 4)

    override fun run() {
        when (kind) {
            0 -> { // contacts loaded: show the list, then run the optional follow-up
                val fragment = subject as ContactsFragment
                // The list view is shown before the entries are bound. A null extra skips the
                // follow-up action.
                fragment.contactsList().show()
                fragment.showContacts(payload as ArrayList<ContactEntry>)
                val action = extra as Action?
                action?.invoke()
            }
            1 -> { // look up the caller and decide speaker and flash use
                val service = subject as CallService
                // The bridge is created lazily and stored on the service, with the service as its
                // context, so later calls reuse it.
                if (service.callStateBridge == null) {
                    val created = CallStateBridge()
                    created.context = service
                    service.callStateBridge = created
                }
                // The ObjectRef carries the finished map into the TaskRunner posted at the end.
                val ref = Ref.ObjectRef<Any?>()
                val bridge = service.callStateBridge!!
                val number = payload as String
                // These defaults mean not found. They survive when the number is empty,
                // READ_CONTACTS is not granted, the query returns null or the cursor has no rows.
                val result = HashMap<String, String?>()
                result["photo_uri"] = ""
                result["name"] = ""
                result["contact_id"] = "-1"
                if (number.length != 0) {
                    val context = bridge.context
                    if (PermissionUtils.hasPermissions(context, arrayOf("android.permission.READ_CONTACTS"))) {
                        // The PhoneLookup filter URI matches the number against stored numbers.
                        // Only the first row is read, so a number saved on two contacts resolves
                        // to whichever row the provider returns first.
                        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
                        val cols = arrayOf(
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                            ContactsContract.PhoneLookup.DISPLAY_NAME
                        )
                        context.contentResolver.query(
                            uri,
                            cols,
                            null,
                            null,
                            null
                        )?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                result["name"] =
                                    cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME))
                                val id =
                                    cursor.getLong(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
                                result["contact_id"] = id.toString()
                                // The photo URI is derived from the id, not read from the row. For
                                // example, contact 42 gives Contacts.CONTENT_URI/42/display_photo
                                // whether or not a photo exists.
                                val contactUri = ContentUris.withAppendedId(
                                    ContactsContract.Contacts.CONTENT_URI,
                                    id
                                )
                                result["photo_uri"] = Uri.withAppendedPath(
                                    contactUri,
                                    ContactsContract.Contacts.Photo.DISPLAY_PHOTO
                                ).toString()
                            }
                        }
                    }
                }
                ref.element = result
                val contactId = result["contact_id"]
                // For a known contact, speaker is on when the all-calls setting is enabled, and
                // otherwise only if this contact has its own enabled entry. Flash is on when all
                // contacts are accepted or this contact has a non-zero flash type. Example:
                // all-calls off, contact 42 enabled in SpeakContact, flash type 0 and accept-all
                // off give use_speaker true and use_flash false.
                if (contactId != null && contactId.length != 0 && result["contact_id"] != "-1") {
                    val useSpeaker = if (!SpeakContact.allCall().enable) {
                        val speakContact = SpeakContact.find(result["contact_id"] as String)
                        speakContact != null && speakContact.enable
                    } else {
                        true
                    }
                    result["use_speaker"] = useSpeaker.toString()
                    val flashContact = FlashContact.findContactId(result["contact_id"] as String)
                    val useFlash = FlashContact.isAcceptAll()
                            || (flashContact != null && flashContact.flashType != 0)
                    result["use_flash"] = useFlash.toString()
                } else {
                    // For an unknown or unresolved caller, speaker follows the unknown-number or
                    // all-calls toggles, and flash follows only the unknown-number acceptance.
                    val speak = SpeakContact.unknownNumberCall().enable || SpeakContact.allCall().enable
                    result["use_speaker"] = speak.toString()
                    result["use_flash"] = FlashContact.isAcceptUnknownNumber().toString()
                }
                val handler = service.handler
                // If the service has no handler, the map is built but never delivered.
                handler?.post(TaskRunner(extra as CallInfoHandler, 5, ref))
            }
            2 -> { // a worker finished: drop it and notify the listeners
                val processor = subject as WorkProcessor
                val future = payload as ResultFuture<*>
                val wrapper = extra as WorkerWrapper
                // a failed or interrupted result keeps reschedule = true
                var reschedule = true
                try {
                    // Only a future that completes normally replaces the default with its Boolean.
                    reschedule = future.get() as Boolean
                } catch (ie: InterruptedException) {
                } catch (e: ExecutionException) {
                }
                // Removal, logging and notification all happen inside one hold of the processor
                // lock.
                synchronized(processor.lock) {
                    val generationId = wrapper.workSpec.generationalId()
                    val key = generationId.workSpecId
                    // The entry is removed only if it still maps to this very wrapper (reference
                    // equality), so a newer worker registered under the same id stays in place.
                    if (processor.findWorker(key) === wrapper) processor.removeWorker(key)
                    WorkLogger.get().debug(
                        WorkLogger.tagWithPrefix("Processor"),
                        WorkProcessor::class.java.simpleName + " " + key + " executed; reschedule = " + reschedule
                    )
                    // Every listener is told the outcome, even when the map entry had already been
                    // replaced.
                    for (listener in processor.listeners as ArrayList<ExecutionListener>) {
                        listener.onExecuted(generationId, reschedule)
                    }
                }
            }
            3 -> { // load the emoji font on the given executor
                val loader = subject as EmojiLoader
                val callback = payload as LoadCallback
                val executor = extra as ThreadPoolExecutor
                try {
                    // A null config is turned into an exception so it reaches the same catch as
                    // any other failure.
                    val config = FontConfigFactory.create(loader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val metadataLoader = config.metadataLoader as FontMetadataLoader
                    // The executor is assigned under the loader's lock before load is called.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = executor
                    }
                    (config.metadataLoader as MetadataLoader).load(LoaderCallback(callback, executor))
                } catch (e: Throwable) {
                    // On any failure the callback receives the error and the executor is shut
                    // down. On success the executor stays running.
                    callback.onFailed(e)
                    executor.shutdown()
                }
            }
            4 -> { // apply a still pending operation's final state to its view
                val operations = payload as ArrayList<Any?>
                val operation = subject as FragmentOperation
                // The contains check means the final state is applied at most once per removal. If
                // the operation has already left the list, nothing happens.
                if (operations.contains(operation)) {
                    operations.remove(operation)
                    // The fragment must still have a view here, otherwise the !! throws.
                    val view = operation.fragment.view!!
                    val state = operation.finalState
                    ViewStates.applyState(state, view)
                }
            }
            5 -> {
                val controller = subject as EffectsController
                val info = extra as AnimationInfo
                // payload is the animated view. Its transition in the container is ended first,
                // and only then is the animation info marked complete.
                controller.container.endViewTransition(payload as View)
                info.complete()
            }
            6 -> CrashlyticsCore.i(subject as CrashlyticsCore, payload as Throwable, extra as Map<String, String>)
            else -> { // log a personalization choice once per key
                val logger = subject as PersonalizationLogger
                val key = payload as String
                val snapshot = extra as ConfigSnapshot
                val state = logger.state
                // Nothing is logged if the provider yields null, metadata or configs are empty,
                // the key has no metadata entry, or its choiceId is empty.
                val analytics = (state.analyticsProvider as InstanceProvider<*>).get() as AnalyticsBridge?
                if (analytics != null) {
                    val metadata = snapshot.personalizationMetadata
                    if (metadata.length() >= 1) {
                        val armValues = snapshot.configs
                        if (armValues.length() >= 1) {
                            val entry = metadata.optJSONObject(key)
                            if (entry != null) {
                                val choiceId = entry.optString("choiceId")
                                if (!choiceId.isEmpty()) {
                                    val loggedChoices = state.loggedChoices as MutableMap<String, String>
                                    // The check and the store happen under one lock on the shared
                                    // map, so concurrent tasks with the same key and choice log
                                    // once. Example: key k logged with c1, then c1 again returns
                                    // early, then c2 logs and replaces c1.
                                    synchronized(loggedChoices) {
                                        if (choiceId == loggedChoices[key]) {
                                            return
                                        }
                                        loggedChoices[key] = choiceId
                                    }
                                    val bundle = Bundle()
                                    bundle.putString("", key)
                                    bundle.putString("arm_value", armValues.optString(key))
                                    bundle.putString("personalization_id", entry.optString("personalizationId"))
                                    // armIndex defaults to -1 when the entry lacks it.
                                    bundle.putInt("arm_index", entry.optInt("armIndex", -1))
                                    bundle.putString("group", entry.optString("group"))
                                    val bridgeImpl = analytics as AnalyticsBridgeImpl
                                    bridgeImpl.logEvent("", "personalization_assignment", bundle)
                                    // A second event carries only the choice id, under _fpid.
                                    val bundle1 = Bundle()
                                    bundle1.putString("_fpid", choiceId)
                                    bridgeImpl.logEvent("", "", bundle1)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
