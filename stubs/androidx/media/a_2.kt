// Stands in for a shrunk MediaBrowserServiceCompat step (private in the served media 1.6.0): the
// connection map of the service (d.I) and the messenger of the connection to drop (b.I).
package androidx.media

import android.os.IBinder
import android.os.Messenger

class a_2(@JvmField val b: MessengerRef, @JvmField val d: Connections) {
    class MessengerRef(@JvmField val I: Messenger)
    class Connections {
        @JvmField val I = HashMap<IBinder, Any?>()
    }
}
