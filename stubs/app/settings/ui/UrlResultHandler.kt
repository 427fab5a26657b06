// Stands in for the User Messaging Platform's consent form load result handler (SDK internals,
// not served).
package app.settings.ui

import app.settings.UrlBuilder

interface UrlResultHandler {
    fun handle(result: UrlBuilder)
}
