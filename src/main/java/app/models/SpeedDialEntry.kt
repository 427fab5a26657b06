package app.models

import android.content.Context
import app.dialer.actions.AppConfigs
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The number that holding digit [id] (1 to 9) on the keypad calls; an empty number is unset.
 */
class SpeedDialEntry(
    @JvmField val id: Int,
    @JvmField var number: String = "",
    @JvmField var displayName: String = "",
) {
    companion object {
        private const val KEY = "speed_dial"

        /** The nine entries, as last saved. */
        @JvmStatic
        fun load(context: Context): ArrayList<SpeedDialEntry> {
            val json = AppConfigs.preferences(context).prefs.getString(KEY, null)
            // With nothing saved, every entry comes back unset.
            val saved: List<SpeedDialEntry> = if (json.isNullOrEmpty()) emptyList()
            else Gson().fromJson(json, object : TypeToken<List<SpeedDialEntry>>() {}.type)
            // Always nine entries, ids 1 to 9 in order: missing ids become unset entries, ids
            // outside 1 to 9 are dropped, and the first of duplicate ids wins.
            return ArrayList((1..9).map { id -> saved.firstOrNull { it.id == id } ?: SpeedDialEntry(id) })
        }

        @JvmStatic
        fun save(context: Context, entries: List<SpeedDialEntry>) {
            // Saved as given; load restores the 1-to-9 order.
            AppConfigs.preferences(context).prefs.edit().putString(KEY, Gson().toJson(entries)).apply()
        }
    }
}
