// Stands in for a shrunk library's location request (no location provider is asked here).
package app.locator

import android.location.Location

class LocationJob {
    @JvmField var location: Location? = null
    @JvmField var finished = false
}
