// Stands in for androidx.media's MediaBrowserServiceCompat.ServiceBinderImpl (package-private in
// the served media 1.6.0): the browser service its binder calls act on.
package app.status

import androidx.media.MediaBrowserServiceCompat

class StatusHolder(@JvmField val service: MediaBrowserServiceCompat)
