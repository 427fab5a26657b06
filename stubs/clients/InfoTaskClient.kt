// Stands in for Play services' app set ID client of the Play services app (play-services-appset is
// not served): without a Play services app of the needed version the request fails with status
// 17 (API unavailable), as the SDK's does.
package clients

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class InfoTaskClient(@JvmField val context: Context, @JvmField val availability: GoogleApiAvailabilityLight) {
    fun requestInfo(): Task<Any?> {
        // No remote app set service is reachable from here even when Play services is present.
        availability.isGooglePlayServicesAvailable(context, 212800000)
        return Tasks.forException(ApiException(Status(17)))
    }
}
