// Stands in for the User Messaging Platform's module that hands out the consent-info request source
// (SDK internals, not served); the source is app.tags.StatusPanel (StatusPanel.buildRequest).
package app.modules

import app.tags.StatusPanel

class StatusModule(@JvmField val panel: StatusPanel) {
    fun providePanel(): StatusPanel = panel
}
