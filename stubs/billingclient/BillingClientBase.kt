// Stands in for Play Billing's BillingClientImpl, the client that a BillingClient.Builder builds: the
// stand-in BillingClient (no store: the user stays unpaid), made from the builder's parts.
package billingclient

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import params.PendingPurchasesSupport

open class BillingClientBase(
    @JvmField val pendingPurchases: PendingPurchasesSupport,
    context: Context,
    listener: PurchasesUpdatedListener?
) : BillingClient(listener) {
    constructor(pendingPurchases: PendingPurchasesSupport, context: Context) : this(pendingPurchases, context, null)
}
