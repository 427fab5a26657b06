package app.context

import android.content.Context

/**
 * Holds the application context for code that has none at hand (made once by
 * AdConfigAdapter.getContextHolder).
 */
class ContextHolder(context: Context) {
    /**
     * Keeps the application context, and falls back to the given one only when that is null.
     */
    @JvmField
    val value: Context = context.applicationContext ?: context

    companion object {
        /**
         * Volatile, so a holder set on one thread is seen on others.
         */
        @Volatile
        @JvmField
        var instance: ContextHolder? = null
    }

    /** The dialog shown over this context, once it is built (TextInputCallback kind 22). */
    @JvmField var dialog: Any? = null
}
