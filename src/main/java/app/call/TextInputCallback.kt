/*
 * Implements a one-argument function object whose behaviour is chosen by the integer type fixed at
 * construction, with the stored target cast to whatever that branch needs. Each call casts the
 * argument to the type its branch expects, acts on the target and returns Unit, except branch 1,
 * which returns a formatted string. The branches merge runs of matching call-log entries before
 * forwarding them, store a shown AlertDialog on a holder, write preferences, drive search, tab and
 * menu UI, and place a call through the telecom service. The else branch collects the ids of the
 * selected calls for a background task. A wrong argument or target type for the chosen branch
 * fails with a ClassCastException at the cast.
 */
package app.call

import android.content.SharedPreferences
import android.database.Cursor
import android.os.Bundle
import android.telecom.PhoneAccountHandle
import android.telephony.PhoneNumberUtils
import android.util.Log
import android.view.Menu
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import org.priroto.phone.activities.SimpleActivity as AppContext
import telecom.TelecomUtils
import app.click.handlers.ActionClickListener
import app.click.handlers.RecentsListForwarder
import entries.ContactEntry
import app.context.ContextHolder
import app.core.TaggedAdapter
import calls.CallLogCache
import ui.binding.ProgressInfoBinding
import app.dialer.actions.DispatchCallback
import app.dialer.export.MultiHolder
import app.holder.StateHolder
import app.lock.ConfirmState
import app.lock.PinState
import app.magazine.AdCallback
import models.SimpleListItem
import logging.Log2
import calllog.CallLogEntry
import app.resources.ResourceLoader
import app.lock.ConfirmState as PasswordGuard
import app.sort.ContactSorter
import app.tags.BackgroundDrawable
import app.tags.ItemLanguageBinding
import app.tags.StatusPanel
import app.tags.TaggedHolder
import app.task.TaskCompletion
import app.ui.ContactSearch
import app.ui.SearchCallback
import app.ui.dialogs.SimpleListFragment
import com.google.android.gms.internal.ads.Zc
import com.google.android.gms.internal.measurement.U1_2
import com.google.android.gms.internal.measurement.v1_2
import com.google.android.material.tabs.TabLayout
import androidx.appcompat.app.AlertDialog
import kotlinx.collections.immutable.toImmutableList
import model.ItemKey
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.bg.BackgroundListActivity
import com.rendanex.ui.splash.WelcomeActivity
import org.priroto.commons.activities.ManageBlockedNumbersActivity
import org.priroto.commons.views.MySearchMenu
import org.priroto.phone.activities.DialerActivity
import org.priroto.phone.activities.MainActivity
import org.priroto.phone.view.PullDownLayout

/**
 * The type field selects the branch run by invoke and the target field is the object that branch
 * acts on; both are public fields and neither changes after construction.
 */
class TextInputCallback(@JvmField val type: Int, @JvmField val target: Any) : (Any?) -> Any? {

    /**
     * Builds a type 0 instance whose target is the forwarder that receives the grouped call list.
     */
    constructor(forwarder: RecentsListForwarder, completion: TaskCompletion) : this(0, forwarder)

    /**
     * Builds a type 3 instance whose target is the loader.
     */
    constructor(completion: TaskCompletion, loader: ResourceLoader) : this(3, loader)

    /**
     * Any type outside 0 to 26 falls through to the else branch, so the selection handling runs
     * for every unmatched value.
     */
    override fun invoke(obj: Any?): Any? {
        val obj2 = this.target
        when (this.type) {
            0 -> {
                val list = obj as List<CallLogEntry>
                val arrayList = ArrayList<CallLogEntry>()
                // An empty list skips the grouping, so the forwarder receives an empty list.
                if (!list.isEmpty()) {
                    // Consecutive calls with the same type, name, day and number are merged into one entry
                    val arrayList2 = ArrayList<CallLogEntry>()
                    // objectRef holds the head of the current run and arrayList2 collects the
                    // later entries that match it. For example, with entries A, A2, B where A2
                    // matches A, the loop adds A2 to the run, then on reaching B it emits a copy
                    // of A with groupedCalls [A, A2] and makes B the head.
                    var objectRef: CallLogEntry? = list[0]
                    val sizeList = list.size
                    for (i in 1 until sizeList) {
                        val entry = list[i]
                        val entryLast = objectRef!!
                        if (
                            entryLast.type == entry.type &&
                            entryLast.name == entry.name &&
                            v1_2.T(entryLast.date) == v1_2.T(entry.date) &&
                            PhoneNumberUtils.compare(entryLast.number, entry.number)
                        ) {
                            // A match leaves the head where it is, so every later entry is
                            // compared with the first entry of its run and not with the entry just
                            // before it.
                            arrayList2.add(entry)
                        } else {
                            if (!arrayList2.isEmpty()) {
                                // The head is copied with all its own fields plus a groupedCalls
                                // list that starts with the head itself, so groupedCalls.size
                                // equals the number of calls in the run.
                                arrayList.add(
                                    CallLogEntry(
                                        entryLast.id, entryLast.number, entryLast.name, entryLast.photoUri, entryLast.date, entryLast.duration, entryLast.type, entryLast.subId, entryLast.contactNumber, entryLast.numberLabel, entryLast.isPrivate,
                                        groupedCalls = ArrayList(listOf(entryLast) + arrayList2)
                                    )
                                )
                                // arrayList2 is reused for the next run, so without this clear the
                                // next group would also carry the calls of this one.
                                arrayList2.clear()
                            } else {
                                arrayList.add(entryLast)
                            }
                            objectRef = entry
                        }
                    }
                    // The last run is never closed inside the loop, so it is emitted here, grouped
                    // only if it gathered matches. A one-element list skips the loop and ends here
                    // with that single entry unchanged.
                    val runHead = objectRef!!
                    arrayList.add(
                        if (arrayList2.isEmpty()) runHead else CallLogEntry(
                            runHead.id, runHead.number, runHead.name, runHead.photoUri, runHead.date, runHead.duration, runHead.type, runHead.subId, runHead.contactNumber, runHead.numberLabel, runHead.isPrivate,
                            groupedCalls = ArrayList(listOf(runHead) + arrayList2)
                        )
                    )
                }
                (obj2 as RecentsListForwarder).invoke(arrayList)
            }

            1 -> {
                val intValue = obj as Int
                val descriptor = obj2 as E8.l
                // The only branch that returns something other than Unit: it joins two lookups on
                // the same index with a colon and a space.
                return "${descriptor.e[intValue]}: ${descriptor.i(intValue).b()}"
            }

            2 -> {
                val fValue = obj as Float
                // The received fraction is logged and then used as the hint view's alpha, so 0.5
                // shows the hint half transparent.
                Log.d("PullDownLayout ", "addProgressListener $fValue")
                (obj2 as PullDownLayout).pullHintView.setAlpha(fValue)
            }

            3 -> {
                val snapshot = obj as com.google.firebase.storage.c_2
                obj2 as ResourceLoader
                ResourceLoader.getProgressPercent(snapshot)
            }

            4 -> {
                // Here the target is the string stored under keypad_data_version, in the
                // SharedPreferences held by the TaggedHolder singleton; apply writes the change to
                // disk in the background.
                obj as com.google.firebase.storage.c_2
                (TaggedHolder.getInstance().value as SharedPreferences)
                    .edit()
                    .putString("keypad_data_version", obj2 as String?)
                    .apply()
            }

            5 -> {
                // Passes the received string to changeFilterType together with the tab the
                // activity currently has selected.
                val str = obj as String
                (obj2 as BackgroundListActivity).changeFilterType(
                    (obj2 as BackgroundListActivity).currentTab,
                    str
                )
            }

            6 -> {
                val list = obj as java.util.ArrayList<*>
                val state = (obj2 as ManageBlockedNumbersActivity.a_2).c
                // Retry until the state flow accepts the new list
                do {
                    // The new value does not depend on current, so each pass rebuilds the
                    // immutable copy from the list and the loop ends by replacing the state with
                    // it.
                    val current = state.value
                    val updated = (list as List<ItemKey>).toImmutableList()
                } while (!state.compareAndSet(current, updated))
            }

            7 -> {
                val dialog = obj as AlertDialog
                val multiHolderVar = obj2 as MultiHolder
                // The binding in the holder's tertiary slot supplies the view that is animated,
                // with the primary slot as the context for loading the animation; tapping the view
                // then runs ActionClickListener mode 3 with this dialog.
                val imageView = (multiHolderVar.tertiary as ItemLanguageBinding).content as ImageView
                imageView.startAnimation(
                    AnimationUtils.loadAnimation(
                        multiHolderVar.primary as AppContext?,
                        R.anim.shake_pulse_animation
                    )
                )
                imageView.setOnClickListener(
                    ActionClickListener(
                        multiHolderVar,
                        3,
                        dialog
                    )
                )
            }

            // Branches 8 to 11, 13, 14, 21 and 22 only store the shown dialog in a field of their
            // target.
            8 -> (obj2 as TaggedAdapter).secondary =
                obj as AlertDialog

            9 -> (obj2 as BackgroundDrawable).dialog =
                obj as AlertDialog

            10 -> (obj2 as PinState).dialog =
                obj as AlertDialog

            11 -> (obj2 as ItemLanguageBinding).content =
                obj as AlertDialog

            12 -> {
                val selectedTabId = obj as Int
                val tab = ((obj2 as StatusPanel).content as TabLayout).getTabAt(selectedTabId)
                // An index with no tab yields null and is ignored, while a tab with no parent
                // TabLayout throws.
                if (tab != null) {
                    val parent = tab.parent
                        ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
                    parent.selectTab(tab, true)
                }
            }

            13 -> (obj2 as ConfirmState).dialog =
                obj as AlertDialog

            14 -> (obj2 as StatusPanel).content =
                obj as AlertDialog

            15 -> {
                val arrayList3 = obj as ArrayList<ContactEntry>
                // Maps each of a contact's numbers, stripped of separators and passed through
                // U1_2.G, to the contact's name. When two contacts share a number, the contact
                // that comes later in the list overwrites the earlier one.
                val hashMap = HashMap<Any, Any>()
                for (contactEntry in arrayList3) {
                    for (phoneEntry in contactEntry.phoneNumbers) {
                        val strStripSeparators = PhoneNumberUtils.stripSeparators(phoneEntry.number)
                        hashMap[U1_2.G(
                            strStripSeparators!!
                        )] = contactEntry.name
                    }
                }
                (obj2 as DispatchCallback).invoke(hashMap)
            }

            16 -> {
                val map = obj2 as HashMap<Any, Any>
                val cursor = obj as Cursor
                try {
                    // When a_2.n on the _id column gives 0, the row adds nothing; otherwise the
                    // a_2.p result for _data becomes the key for that value, so a repeated key
                    // keeps the value from the last row.
                    val n = android.support.v4.media.session.a_2.n(cursor, "_id")
                    if (n != 0L) {
                        val strP = android.support.v4.media.session.a_2.p(cursor, "_data")
                        map[strP] = n
                    }
                } catch (ignored: Exception) {
                    // Rows that cannot be read are skipped
                }
            }

            17 -> {
                val intValue2 = obj as Int
                val passwordGuard = obj2 as PasswordGuard
                // The count-down is pushed to the guard on every tick. When it reaches 0, the
                // retry count and the count-down start time are both reset to 0 and the lockout is
                // lifted.
                passwordGuard.updateCountDown(intValue2)
                if (intValue2 == 0) {
                    val preferencesHelper = passwordGuard.preferences
                    Log2.putInt(preferencesHelper.prefs, "password_retry_count", 0)
                    preferencesHelper.prefs.edit()
                        .putLong("password_count_down_start_ms", 0L)
                        .apply()
                    passwordGuard.setLockedOut(false)
                }
            }

            18 -> {
                val booleanValue = obj as Boolean
                // The Boolean is only logged. The branch shows the status text, enables the ad
                // manager and starts a load with arguments 1 and 30000, plus an AdCallback in mode
                // 5 bound to this activity.
                Log.d("WelcomeActivity", "setupAdmodService $booleanValue")
                val welcomeActivity = obj2 as WelcomeActivity
                (welcomeActivity.getBinding() as ProgressInfoBinding)
                    .statusText.setVisibility(View.VISIBLE)
                welcomeActivity.adManager!!.setEnabled(true)
                welcomeActivity
                    .adManager!!
                    .loadAd(1, 30000, AdCallback(5, welcomeActivity))
            }

            19 -> {
                val str2 = obj as String
                val listener = (obj2 as MySearchMenu).onSearchTextChangedListener
                // Without a listener set on the search menu, the text is dropped.
                if (listener != null) {
                    listener(str2)
                }
            }

            20 -> {
                val selected = obj as SimpleListItem
                (obj2 as SimpleListFragment).let {
                    // The selected item goes to the fragment's callback if one is set, and the
                    // fragment is dismissed in either case.
                    val viewModelVar = it.viewModel
                    if (viewModelVar != null) {
                        viewModelVar(selected)
                    }
                    it.dismiss()
                }
            }

            21 -> (obj2 as Zc).L =
                obj as AlertDialog

            22 -> (obj2 as ContextHolder).dialog =
                obj as AlertDialog

            23 -> {
                obj as AlertDialog
                obj2 as StateHolder
            }

            24 -> {
                val phoneAccountHandle = obj as PhoneAccountHandle?
                val dialerActivity = obj2 as DialerActivity
                // With an account, the call to callUri is placed with video and speakerphone both
                // off. A null account places no call, and the activity finishes in both cases.
                if (phoneAccountHandle != null) {
                    val bundle = Bundle()
                    bundle.putParcelable(
                        "android.telecom.extra.PHONE_ACCOUNT_HANDLE",
                        phoneAccountHandle
                    )
                    bundle.putBoolean("android.telecom.extra.START_CALL_WITH_VIDEO_STATE", false)
                    bundle.putBoolean("android.telecom.extra.START_CALL_WITH_SPEAKERPHONE", false)
                    TelecomUtils.getTelecomManager(dialerActivity)
                        .placeCall(dialerActivity.callUri, bundle)
                }
                dialerActivity.finish()
            }

            25 -> {
                val str3 = obj as String
                // The query reaches the search target only when MainActivity currently reports
                // one.
                val searchTarget = (obj2 as MainActivity).getSearchTarget()
                if (searchTarget != null) {
                    searchTarget.onSearchQueryChanged(str3)
                }
            }

            26 -> {
                // Sets the title of the block/unblock menu item to the received string.
                val str4 = obj as String
                (obj2 as Menu).findItem(R.id.cab_block_unblock_contact).setTitle(str4)
            }

            else -> {
                obj as Boolean
                val contactSearch = obj2 as ContactSearch
                // Nothing happens when no keys are selected. Otherwise the ids of every selected
                // call, and of every call grouped under it, go to the task. Because groupedCalls
                // starts with its head, a grouped row adds the head id twice: head 7 with grouped
                // ids [7, 9] gives 7, 7, 9.
                if (!contactSearch.selectedKeys.isEmpty()) {
                    val selectedCalls = contactSearch.getSelectedItems()
                    val positions = ContactSorter.getSelectedPositions(contactSearch)
                    val arrayList4 = ArrayList<Int>()
                    for (call in selectedCalls as ArrayList<CallLogEntry>) {
                        arrayList4.add(call.id)
                        val grouped = call.groupedCalls
                        if (grouped != null) {
                            for (groupedCall in grouped as Iterable<CallLogEntry>) {
                                arrayList4.add(groupedCall.id)
                            }
                        }
                    }
                    // The task gets the ids and a SearchCallback holding the search, its selected
                    // calls and their positions read before the task runs. It also gets a
                    // TaskCompletion for the search's activity in mode 2 and mode 2 itself, and is
                    // then handed to CallLogCache.execute.
                    val completion = TaskCompletion(contactSearch.activity, 2)
                    CallLogCache.execute(
                        CallTask(
                            arrayList4,
                            SearchCallback(
                                contactSearch,
                                selectedCalls,
                                positions
                            ),
                            completion,
                            2
                        )
                    )
                }
            }
        }
        // Reached by every branch except 1, which returns its string earlier.
        return Unit
    }
}
