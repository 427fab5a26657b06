package tasks

import android.content.SharedPreferences
import app.tags.TaggedHolder

/**
 * Runs once a versioned data file was downloaded; kind 4 stores the keypad catalogue's version.
 */
class DataVersionCallback(@JvmField val kind: Int, @JvmField val version: String) : (Any?) -> Unit {
    /**
     * result and kind are not read. !! throws when no instance is held, and apply() writes in the
     * background.
     */
    override fun invoke(result: Any?) {
        (TaggedHolder.getInstance()!!.value as SharedPreferences).edit().putString("keypad_data_version", version).apply()
    }
}
