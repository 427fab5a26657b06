// Stands in for the User Messaging Platform's main-thread handler holder (SDK internals, not
// served).
package components

import android.os.Handler
import android.os.Looper

object MainThread {
    @JvmField val handler = Handler(Looper.getMainLooper())
}
