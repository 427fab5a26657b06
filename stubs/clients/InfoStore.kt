// Stands in for Play services' local app set ID store (play-services-appset is not served): one id
// for this app, made once and kept in its preferences, with the time it was last used.
package clients

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class InfoStore(@JvmField val context: Context) {
    fun fetchAppSetId(): Task<Any?> {
        val prefs = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)
        var id = prefs.getString("app_set_id", null)
        if (id == null) {
            id = UUID.randomUUID().toString()
            prefs.edit().putString("app_set_id", id).apply()
        }
        prefs.edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).apply()
        return Tasks.forResult(id)
    }

    companion object {
        @JvmField var instance: InfoStore? = null
    }
}
