// Stands in for Firebase Installations (not served): this install's id, made once, and an empty
// auth token (no backend issues one here).
package app.install

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class InstallationSource {
    private val id = UUID.randomUUID().toString()

    fun idTask(): Task<String> = Tasks.forResult(id)

    fun tokenTask(): Task<String> = Tasks.forResult("")
}
