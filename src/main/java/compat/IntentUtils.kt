package compat

import android.content.Intent
import android.os.Build
import android.os.Parcelable

object IntentUtils {
    /** The Parcelable extra under key, read with the class-checked call where the system has it. */
    @JvmStatic
    fun <T : Parcelable> getParcelableExtra(intent: Intent?, key: String, clazz: Class<T>): T? {
        if (intent == null) return null
        // From API 33 the value is checked against clazz. Below that the untyped call returns
        // whatever is stored under key.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(key, clazz)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(key)
        }
    }

    @JvmStatic
    fun <T : Parcelable> getParcelable(intent: Intent?, key: String, clazz: Class<T>): T? =
        getParcelableExtra(intent, key, clazz)
}
