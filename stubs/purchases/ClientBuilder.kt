// Stands in for Play Billing's BillingClient.Builder as initBilling fills it: the activity, the
// purchases listener, the pending-purchase support and whether the client is for alternative billing only.
package purchases

import android.content.Context
import com.android.billingclient.api.PurchasesUpdatedListener
import params.PendingPurchasesSupport

class ClientBuilder(@JvmField val context: Context) {
    @JvmField var listener: PurchasesUpdatedListener? = null
    @JvmField var pendingPurchases: PendingPurchasesSupport? = null
    @JvmField var alternativeOnly: Boolean = false

    fun isAlternative(): Boolean = alternativeOnly
}
