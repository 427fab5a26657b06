// Stand-ins for Mobile Ads SDK internal helpers (the SDK is not served) that app.task2.MultiTask's
// ads kinds call: the SDK's error log, its JSON-writable request parts and their map writer.
package app.adutil

import android.util.JsonWriter
import android.util.Log

object AdLog {
    @JvmStatic
    fun error(message: String, cause: Throwable?) {
        Log.e("Ads", message, cause)
    }
}

interface JsonWritable {
    fun writeJson(writer: JsonWriter)
}

object JsonWriters {
    /** Writes each entry of map as a name and its string value; nothing for a null map. */
    @JvmStatic
    fun writeMap(writer: JsonWriter, map: Map<*, *>?) {
        map?.forEach { (key, value) -> writer.name(key.toString()).value(value?.toString()) }
    }
}
