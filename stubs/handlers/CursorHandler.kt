// Stands in for datatransport's SQLiteEventStore client-metrics cursor reader (a private lambda in
// the served transport-runtime 3.3.0): turns rows of (log_source, reason, events_dropped_count) into
// the per-source metrics of a ClientMetrics, with the store's time window, storage metrics and
// app namespace.
package handlers

import android.database.Cursor
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import javax.inject.Provider

class CursorHandler(
    private val store: SQLiteEventStore,
    private val counts: HashMap<String?, Long?>,
    private val builder: ClientMetrics.Builder,
    @JvmField val kind: Int
) : (Cursor) -> Any? {

    override fun invoke(cursor: Cursor): Any? {
        val dropped = LinkedHashMap<String, MutableList<LogEventDropped>>()
        while (cursor.moveToNext()) {
            val source = cursor.getString(0)
            val reason = LogEventDropped.Reason.values().firstOrNull { it.number == cursor.getInt(1) }
                ?: LogEventDropped.Reason.REASON_UNKNOWN
            val count = cursor.getLong(2)
            counts[source] = (counts[source] ?: 0L) + count
            dropped.getOrPut(source) { ArrayList() }
                .add(LogEventDropped.newBuilder().setReason(reason).setEventsDroppedCount(count).build())
        }
        for ((source, events) in dropped) {
            builder.addLogSourceMetrics(LogSourceMetrics.newBuilder().setLogSource(source).setLogEventDroppedList(events).build())
        }
        builder.setWindow(call("getTimeWindow") as TimeWindow)
        builder.setGlobalMetrics(call("getGlobalMetrics") as GlobalMetrics)
        @Suppress("UNCHECKED_CAST")
        builder.setAppNamespace((field("packageName") as Provider<String>).get())
        return builder.build()
    }

    /**
     * Unlike the store's own lambda, which calls these directly, this uses reflection, so a
     * missing name throws.
     */
    private fun call(name: String): Any? =
        SQLiteEventStore::class.java.getDeclaredMethod(name).apply { isAccessible = true }.invoke(store)

    private fun field(name: String): Any? =
        SQLiteEventStore::class.java.getDeclaredField(name).apply { isAccessible = true }.get(store)
}
