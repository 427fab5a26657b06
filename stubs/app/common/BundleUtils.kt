// Stand-in for a Mobile Ads SDK internal helper (the SDK is not served): records the clock's time
// in a request's extras under a key.
package app.common

import android.os.Bundle
import app.services.Clock

object BundleUtils {
    @JvmStatic
    fun record(clock: Clock, bundle: Bundle, key: String) {
        bundle.putLong(key, clock.currentTimeMillis())
    }
}
