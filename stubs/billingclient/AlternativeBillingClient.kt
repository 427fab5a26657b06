// Stands in for Play Billing's client for alternative billing only: the same stand-in client (no
// store: the user stays unpaid).
package billingclient

import android.content.Context
import com.android.billingclient.api.PurchasesUpdatedListener
import params.PendingPurchasesSupport

class AlternativeBillingClient(
    pendingPurchases: PendingPurchasesSupport,
    context: Context,
    listener: PurchasesUpdatedListener?
) : BillingClientBase(pendingPurchases, context, listener) {
    constructor(pendingPurchases: PendingPurchasesSupport, context: Context) : this(pendingPurchases, context, null)
}
