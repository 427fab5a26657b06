// Stands in for androidx.media's MediaBrowserServiceCompat.ServiceCallbacksCompat (package-private
// in the served media 1.6.0): a connected browser's callback messenger.
package app.media

import android.os.Messenger

class CallbackRecord(@JvmField val messenger: Messenger)
