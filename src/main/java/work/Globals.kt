package work

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import app.ads.BillingManager
import app.billing.AdConfig

/** App-wide state: the app's one BillingManager is AdConfig.instance; whether the app shows dark. */
object Globals {
    /**
     * Holds no state of its own. Reading or setting it goes straight to AdConfig.instance, so a
     * set here replaces the app's one BillingManager.
     */
    @JvmStatic
    var billingManager: BillingManager?
        get() = AdConfig.instance
        set(value) {
            AdConfig.instance = value
        }

    /** Whether the system (so the app) is in dark theme: foundation's isSystemInDarkTheme. */
    @Composable
    fun isDarkTheme(): Boolean = isSystemInDarkTheme()
}
