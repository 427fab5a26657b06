// Stands in for Play services' GoogleApiAvailability (play-services-base is not served): the
// light availability check of play-services-basement does the work.
package availability

import com.google.android.gms.common.GoogleApiAvailabilityLight

object Availability {
    @JvmField val INSTANCE: GoogleApiAvailabilityLight = GoogleApiAvailabilityLight.getInstance()
}
