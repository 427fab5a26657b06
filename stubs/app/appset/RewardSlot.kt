// Stands in for the App Set ID client's local store (play-services-appset is not served): the
// preferences where the generated id and its last-used time are kept.
package app.appset

import android.content.Context
import android.content.SharedPreferences

class RewardSlot(@JvmField val target: Any?) {
    companion object {
        @JvmStatic
        fun getPrefs(context: Context): SharedPreferences = context.getSharedPreferences("app_set_id_storage", 0)
    }
}
