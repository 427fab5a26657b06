/*
 * A RecyclerView adapter over the list last passed to update. Each bind works out the shown values
 * from one CallLogEntry: the group count from groupedCalls, a relative time, and whether the name
 * colour marks the call as missed.
 */
package org.priroto.phone.adapters

import android.provider.CallLog
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import calllog.CallLogEntry
import com.rendanex.myphotodialer.dialcolor.R

/** Rows of recent calls: name (with the count of grouped calls), number and time; missed calls in red. */
class RecentCallsAdapter : RecyclerView.Adapter<RecentCallsAdapter.Holder>() {
    /**
     * Only update sets this list.
     */
    var items: List<CallLogEntry> = emptyList()
        private set

    fun update(calls: List<CallLogEntry>) {
        items = calls
        notifyDataSetChanged()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.item_recents_name)
        val details: TextView = view.findViewById(R.id.item_recents_details)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_recent_call, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val call = items[position]
        // A call without groupedCalls counts as 1. A run of three calls from one number has three
        // entries and shows as "Name (3)", while a lone call shows no suffix.
        val count = call.groupedCalls?.size ?: 1
        holder.name.text = if (count > 1) "${call.name} ($count)" else call.name
        // The time is worked out against now, in steps of at least a minute, such as "5 minutes
        // ago". It is only recomputed when the row is bound again.
        val time = DateUtils.getRelativeTimeSpanString(call.date, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
        // When the name is just the number, the number is not repeated before the time.
        holder.details.text = if (call.name == call.number) time else "${call.number}, $time"
        // Rejected calls are shown like missed ones.
        val missed = call.type == CallLog.Calls.MISSED_TYPE || call.type == CallLog.Calls.REJECTED_TYPE
        // Both branches set a colour, so a recycled row never keeps the red of an earlier missed
        // call.
        holder.name.setTextColor(holder.name.context.getColor(if (missed) R.color.recents_missed else R.color.recents_text))
    }
}
