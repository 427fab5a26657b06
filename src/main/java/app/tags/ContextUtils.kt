package app.tags

import android.content.Context
import telecom.TelecomUtils

/**
 * Context helpers that the screens reach under one merged name.
 */
object ContextUtils {
    /** True while this app is the default phone app. */
    @JvmStatic
    fun isDefaultDialer(context: Context): Boolean = TelecomUtils.isDefaultDialer(context)
}
