package app.storage

import android.content.Context
import android.content.SharedPreferences
import app.config.BaseConfig

/** The storage settings of the dialer: the USB (OTG) drive's granted tree, its path and partition. */
class StoragePrefs(context: Context) {
    @JvmField val preferences: SharedPreferences = BaseConfig(context).sharedPrefs

    /**
     * Unset reads as "". Renaming a key loses the value stored under the old one.
     */
    var otgTreeUri: String
        get() = preferences.getString("otg_tree_uri_2", "") ?: ""
        set(value) = preferences.edit().putString("otg_tree_uri_2", value).apply()

    /**
     * "" means no OTG drive; StorageHelpers.isPathOnOtg relies on that.
     */
    var otgPath: String
        get() = preferences.getString("otg_real_path_2", "") ?: ""
        set(value) = preferences.edit().putString("otg_real_path_2", value).apply()

    var otgPartition: String
        get() = preferences.getString("otg_partition_2", "") ?: ""
        set(value) = preferences.edit().putString("otg_partition_2", value).apply()
}
