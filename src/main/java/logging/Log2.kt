package logging

import android.content.SharedPreferences
import android.util.Log

/**
 * Small logging and preference helpers shared by many screens.
 */
object Log2 {
    /** Logs the message followed by the value under the tag. */
    @JvmStatic
    fun log(value: Any?, message: String, tag: String) {
        // The value follows the message with no separator. A null value prints as "null".
        Log.d(tag, message + value)
    }

    /** Same as log; kept for the callers that name it debug. */
    @JvmStatic
    fun debug(value: Any?, message: String, tag: String) {
        Log.d(tag, message + value)
    }

    @JvmStatic
    fun putInt(preferences: SharedPreferences, key: String, value: Int) {
        // apply() writes to disk in the background, but reads from these preferences see the new
        // value at once.
        preferences.edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun requireNonNull(value: Any?) {
        // Throws a NullPointerException with no message. The method returns nothing.
        if (value == null) throw NullPointerException()
    }
}
