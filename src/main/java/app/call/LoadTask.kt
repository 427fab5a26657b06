package app.call

import android.util.Log
import app.function.types.Callback
import app.download.DownloadListener as ResultCallback
import entries.ContactEntry
import calllog.CallLogEntry
import app.resources.ResourceLoader
import app.task.TaskCompletion
import com.google.firebase.storage.ListResult
import com.google.gson.Gson
import com.rendanex.model.Bg
import com.rendanex.model.BgWrapper
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class LoadTask(val sourceId: Int, val branch: Int, c1: Any?, c2: Any?, c3: Any?) : (Any?) -> Any? {
    val captured1:  Any? = c1
    val captured2:  Any? = c2
    val captured3:  Any? = c3

    override fun invoke(p: Any?): Any? { val branch = branch
        val c1 = captured1
        val c2 = captured2
        val c3 = captured3
        val p = p
        return (when(branch) {
            0 -> {
            val sources = p as ArrayList<ContactEntry>
            val helper = c1 as TaskCompletion
            // The source id is recorded on the helper before any loading.
            helper.count = sourceId
            val log = c2 as List<CallLogEntry>
            val result =
                if (!log.isEmpty()) {
                    val calls = ArrayList<CallLogEntry>()
                    for (entry in log) {
                        // Grouped entries are flattened so every individual call is kept.
                        calls.addAll(entry.groupedCalls ?: listOf(entry))
                    }
                    // Reloads around the known calls, assuming they are newest first: dates 500 to
                    // 300 fetch rows after 500 and before 300.
                    val newer = helper.loadCallLog(sources, "date > ?", arrayOf(calls.first().date.toString()))
                    val older = helper.loadCallLog(sources, "date < ?", arrayOf(calls.last().date.toString()))
                    // Rows exactly at the first or last date come only from the known calls.
                    newer + calls + older
                } else
                    helper.loadCallLog(sources, null, null)
            (c3 as Callback).apply2(result)
            Unit
        }
            else -> {
            val folderEntity = p as ListResult
            val backgrounds = ArrayList<Bg>()
            val iterator = folderEntity.items.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                backgrounds.add(Bg(sourceId, "${(c3 as Ref.ObjectRef<*>).element as String?}/${item.name}"))
            }
            val resultWrapper = BgWrapper(backgrounds)
            val json = Gson().toJson(resultWrapper)
            val rl = c1 as ResourceLoader
            Log.d("ResLoader", ":fetchBgList $json")
            val file = rl.getBgJsonFile(sourceId)
            // The list is written to this source's file before success is reported.
            file.writeText(json)
            file.setLastModified(System.currentTimeMillis())
            (c2 as ResultCallback).onSuccess(backgrounds)
            Unit
        }
    })
}
}
