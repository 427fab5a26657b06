// Stands in for a shrunk library's location request call: no location provider is asked here, so
// the job ends without a location.
package app.location

import app.locator.LocationJob

fun requestLocation(job: LocationJob) {
    job.location = null
    job.finished = true
}
