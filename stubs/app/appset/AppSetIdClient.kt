// Stands in for Play services' app set ID client (play-services-appset is not served): there is no
// app set ID service here, so a fetch fails.
package app.appset

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class AppSetIdClient {
    fun fetchAppSetId(): Task<Any?> = Tasks.forException(IllegalStateException("App set ID service not available"))
}
