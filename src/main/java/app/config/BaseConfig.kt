package app.config

import android.content.Context
import android.content.SharedPreferences

/** The dialer's settings ("Prefs"): sort_order, favorites_custom_order_selected, view_type ... */
open class BaseConfig(context: Context) {
    @JvmField
    val sharedPrefs: SharedPreferences = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
}
