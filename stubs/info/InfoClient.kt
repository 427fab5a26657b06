// Stands in for Play services' AppSetIdClient interface (play-services-appset is not served).
package info

import com.google.android.gms.tasks.Task

interface InfoClient {
    fun requestInfo(): Task<Any?>
}
