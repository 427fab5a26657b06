package actions

import android.util.Log
import app.resources.ResourceLoader
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.ListResult
import com.google.gson.Gson
import com.rendanex.model.AlertStyleCat
import com.rendanex.model.AlertStyleCatWrapper
import java.io.File

/**
 * Block of a storage listing's success listener; kind 2 (floating alert categories): each folder
 * listed under alert_v2 is a category; the list is written as json to file, then handed to the
 * callback.
 */
class StyleDownloader(
    @JvmField val loader: ResourceLoader,
    @JvmField val file: File,
    @JvmField val callback: Any?,
    @JvmField val kind: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            2 -> {
                val listing = result as ListResult
                val categories = ArrayList<AlertStyleCat>()
                // Only the listing's prefixes become categories; its items are not read.
                for (folder in listing.prefixes) {
                    categories.add(AlertStyleCat(folder.name))
                }
                val json = Gson().toJson(AlertStyleCatWrapper(categories))
                Log.d("ResLoader", "fetchAlertCategories $json")
                // The file is written and stamped before the callback runs. A write failure
                // throws, and the callback is then never called.
                file.writeText(json)
                file.setLastModified(System.currentTimeMillis())
                @Suppress("UNCHECKED_CAST")
                (callback as OnSuccessListener<Any?>).onSuccess(categories)
            }
        }
    }
}
