package app.loaders

import android.util.Log
import app.resources.ResourceLoader
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.ListResult
import com.google.gson.Gson
import com.rendanex.model.Bg
import com.rendanex.model.BgWrapper
import java.io.File

/**
 * Turns the listing of a storage folder into a cached catalogue; kind 6 is the magazine: each file
 * becomes a Bg (type from its name's prefix, thumb its gs:// reference), the list is written to
 * magazing.json in the loader's cache folder (its date starts the ten-hour expiry) and then handed
 * to the callback.
 */
class LoaderCallback(
    @JvmField val loader: ResourceLoader,
    @JvmField val kind: Int,
    @JvmField val callback: Any?
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        val items = ArrayList<Bg>()
        for (item in (result as ListResult).items) {
            items.add(Bg(Bg.getBgType(item.name), item.toString()))
        }
        val json = Gson().toJson(BgWrapper(items))
        Log.d("ResLoader", ":fetchMagazing $json")
        val file = File(loader.getCacheFolder(), "magazing.json")
        // writeText replaces any older catalogue; the date is then set to now, so the cache age
        // counts from this write.
        file.writeText(json)
        file.setLastModified(System.currentTimeMillis())
        @Suppress("UNCHECKED_CAST")
        (callback as OnSuccessListener<Any?>).onSuccess(items)
        return Unit
    }
}
