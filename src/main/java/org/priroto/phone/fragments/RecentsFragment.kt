package org.priroto.phone.fragments

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.handlers.FragmentHandler
import app.click.handlers.RecentsContactsCallback
import app.click.handlers.RecentsListForwarder
import calllog.CallLogEntry
import calls.CallLogCache
import app.task.TaskCompletion
import com.rendanex.myphotodialer.dialcolor.R
import helpers.ContactsHelper
import org.priroto.commons.views.MyRecyclerView
import org.priroto.phone.activities.SimpleActivity
import org.priroto.phone.adapters.RecentCallsAdapter
import telecom.TelecomUtils

/**
 * The recents tab: the newest calls of the call log, calls in a row from one number grouped into one
 * entry, named after the contacts. Without the call-log permission its placeholder asks for it.
 */
class RecentsFragment(context: Context, attrs: AttributeSet?) : FragmentHandler(context, attrs) {
    lateinit var list: MyRecyclerView
    lateinit var placeholder: TextView
    lateinit var placeholderAction: TextView
    lateinit var progress: ProgressBar
    /**
     * Holds CallLogEntry items; showRecents casts each one.
     */
    var allRecentCalls: List<Any?> = ArrayList()
    private var query = ""
    /**
     * Only one refresh callback is kept; a second refresh before finishRefresh replaces the first.
     */
    private var refreshCallback: (() -> Unit)? = null
    val adapter = RecentCallsAdapter()

    override fun onFinishInflate() {
        super.onFinishInflate()
        list = findViewById(R.id.recents_list)
        placeholder = findViewById(R.id.recents_placeholder)
        placeholderAction = findViewById(R.id.recents_placeholder_2)
        progress = findViewById(R.id.progress)
    }

    fun loadingView() = progress

    override fun setupFragment(activity: SimpleActivity) {
        super.setupFragment(activity)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        placeholderAction.setOnClickListener {
            activity.handlePermission(10) { granted -> if (granted) refreshItems(null) }
        }
    }

    override fun refreshItems(callback: (() -> Unit)?) {
        if (!TelecomUtils.hasPermission(context, 10)) {
            list.visibility = View.GONE
            placeholder.setText(R.string.permission_call_log)
            placeholder.visibility = View.VISIBLE
            placeholderAction.setText(R.string.request_access)
            placeholderAction.visibility = View.VISIBLE
            // Without the permission, the callback runs at once and nothing loads.
            callback?.invoke()
            return
        }
        progress.visibility = View.VISIBLE
        // Kept until finishRefresh runs after the load.
        refreshCallback = callback
        CallLogCache.execute {
            // Without the contacts permission, the list is empty and calls are not named after
            // contacts.
            val contacts = if (TelecomUtils.hasPermission(context, 5)) ContactsHelper(context).getContactsSync() else ArrayList()
            val forwarder = RecentsListForwarder({ recents ->
                RecentsContactsCallback(this, recents as List<*>, 0).invoke(contacts)
            }, this, 0)
            // the call log as TaskCompletion reads it (kind 2: the newest 50 calls, named after the contacts)
            forwarder.invoke(TaskCompletion(context, 2).loadCallLog(contacts, null, null))
        }
    }

    /** Shows allRecentCalls once loaded, then runs the refresh's callback. */
    fun finishRefresh() {
        // Touches views, so it has to run on the UI thread.
        progress.visibility = View.GONE
        showRecents(allRecentCalls)
        refreshCallback?.invoke()
        // Cleared after running, so each callback fires once.
        refreshCallback = null
    }

    /** Merges each run of calls from one number into its first call, which lists the run in groupedCalls. */
    fun groupCalls(recents: List<*>): ArrayList<CallLogEntry> {
        val grouped = ArrayList<CallLogEntry>()
        for (item in recents) {
            val call = item as CallLogEntry
            val last = grouped.lastOrNull()
            // Only neighbouring calls merge, and private calls never do. For example A, A, B, A
            // gives A (2), B, A.
            if (last != null && !call.isPrivate && last.number == call.number) {
                // Never null, because every call added to grouped got its list below.
                last.groupedCalls!!.add(call)
            } else {
                // The list starts with the call itself, so a run of two shows "(2)".
                call.groupedCalls = arrayListOf(call)
                grouped.add(call)
            }
        }
        return grouped
    }

    /** Shows the calls that match the search text by name or number. */
    fun showRecents(recents: List<*>) {
        val calls = recents.map { it as CallLogEntry }
        // Names match case-insensitively. Numbers match as typed, without normalizing, so "555 12"
        // does not find "55512".
        val shown = if (query.isEmpty()) calls else calls.filter { it.name.contains(query, true) || it.number.contains(query) }
        adapter.update(shown)
        list.visibility = if (shown.isEmpty()) View.GONE else View.VISIBLE
        placeholder.setText(if (query.isEmpty()) R.string.no_previous_calls else R.string.no_items_found)
        placeholder.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
        // The action only asks for the permission, so it is hidden once calls have loaded.
        placeholderAction.visibility = View.GONE
    }

    override fun onSearchQueryChanged(text: String) {
        query = text
        // A search filters the loaded calls without reading the call log again.
        showRecents(allRecentCalls)
    }

    override fun topList() = list

    override fun onSearchClosed() {
        onSearchQueryChanged("")
    }
}
