package app.config

import android.content.Context
import android.content.SharedPreferences
import com.rendanex.myphotodialer.dialcolor.R

/** The dialer's settings ("Prefs"): sort_order, favorites_custom_order_selected, view_type ... */
open class BaseConfig(context: Context) {
    /**
     * Every accessor reads this one file, so prefs, preferences and sharedPrefs all see the same
     * values.
     */
    @JvmField
    val sharedPrefs: SharedPreferences = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)

    // The commons theme settings (android.support.v4.media.a_2 themes views with them).
    @JvmField
    val context: Context = context

    val prefs: SharedPreferences get() = sharedPrefs

    /** The same preferences under the name the theme code (base.SettingsAccess) reads. */
    val preferences: SharedPreferences get() = sharedPrefs

    /**
     * Off unless the key was written.
     */
    fun isUsingSystemTheme(): Boolean = sharedPrefs.getBoolean("is_using_system_theme", false)

    /** The theme code's name of isUsingSystemTheme: the default theme is the system's (dynamic) one. */
    fun usesDefaultTheme(): Boolean = isUsingSystemTheme()

    /**
     * Each colour falls back to its resource default while its key has never been written.
     */
    fun textColor(): Int = sharedPrefs.getInt("text_color", context.getColor(R.color.default_text_color))

    fun backgroundColor(): Int = sharedPrefs.getInt("background_color", context.getColor(R.color.default_background_color))

    fun primaryColor(): Int = sharedPrefs.getInt("primary_color", context.getColor(R.color.default_primary_color))

    companion object {
        @JvmStatic
        fun of(context: Context): BaseConfig = BaseConfig(context)
    }
}
