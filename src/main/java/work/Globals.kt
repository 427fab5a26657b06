package work

import app.ads.BillingManager
import app.billing.AdConfig

/** App-wide state: the app's one BillingManager is AdConfig.instance. */
object Globals {
    @JvmStatic
    var billingManager: BillingManager?
        get() = AdConfig.instance
        set(value) {
            AdConfig.instance = value
        }
}
