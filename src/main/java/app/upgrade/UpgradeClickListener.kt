/*
 * Handles the upgrade screen's click actions by mode. 0 acts as back navigation, 1 starts a
 * purchase restore that reports to PremiumResultListener, and any other mode buys the currently
 * selected plan. The purchase path takes the product details held in the activity's
 * coverImageLoader and asks the premium manager for the monthly or yearly offer. It then builds
 * BillingFlowParams for launchBillingFlow.
 */
package app.upgrade

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.pro.UpgradeActivity
import databinding.ActivityUpgradeBinding

class UpgradeClickListener(val activity: UpgradeActivity, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                Log.d("UpgradeActivity", "restore: ")
                activity.premiumManager!!.restorePurchases(PremiumResultListener(activity))
            }
            else -> {
                // Without fetched product details there is nothing to buy, so the screen shows an
                // error and closes.
                if (activity.coverImageLoader == null) {
                    Toast.makeText(activity, R.string.msg_unknow_error, Toast.LENGTH_SHORT).show()
                    activity.finish()
                    return
                }
                // The yearly container's selected state decides the plan; anything not selected as
                // yearly buys monthly.
                val type = if ((activity.binding as ActivityUpgradeBinding).contYearly.isSelected) "yearly" else "monthly"
                val offer = activity.premiumManager!!.buildFlatProduct(activity.coverImageLoader!!, type)
                // An invalid offer ends the click silently, with no message.
                if (!offer.isValid()) {
                    return
                }
                val manager = activity.premiumManager!!
                val productDetails = activity.coverImageLoader!!
                val offerToken = offer.offerToken
                Log.d("Bill", ": openBilling")
                // When billing is not ready, the click is ignored without feedback.
                if (manager.isBillingReady()) {
                    // Builds the product and flow params for the chosen offer, then launches the purchase.
                    val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                    paramsBuilder.setProductDetails(productDetails)
                    // A one-time offer token, when present, is set first but is replaced by the
                    // subscription offerToken set just below.
                    if (productDetails.oneTimePurchaseOfferDetails != null) {
                        val defaultOfferToken = productDetails.oneTimePurchaseOfferDetails!!.offerToken
                        if (defaultOfferToken != null) {
                            paramsBuilder.setOfferToken(defaultOfferToken)
                        }
                    }
                    // An empty token throws IllegalArgumentException inside the click handler.
                    if (TextUtils.isEmpty(offerToken)) {
                        throw IllegalArgumentException("offerToken can not be empty")
                    }
                    paramsBuilder.setOfferToken(offerToken)
                    // productDetails was already read with !!, so this null branch cannot be
                    // taken.
                    val details = productDetails as ProductDetails?
                        ?: throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
                    details.productId
                    val productList = listOf(paramsBuilder.build())
                    val products = ArrayList(productList)
                    val emptyProducts = products.isEmpty()
                    if (emptyProducts) {
                        throw IllegalArgumentException("Details of the products must be provided.")
                    }
                    products.forEach { checkNotNull(it) }
                    val flowParams = BillingFlowParams.newBuilder()
                    // Both flags are computed from null, so hasOldPurchase is false and the check
                    // below never throws.
                    val hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)
                    val noExternalTransaction = TextUtils.isEmpty(null)
                    if (hasOldPurchase && !noExternalTransaction) {
                        throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                    }
                    flowParams.setProductDetailsParamsList(products)
                    // The store's purchase sheet opens over this activity.
                    manager.billingClient!!.launchBillingFlow(activity, flowParams.build())
                }
            }
        }
    }
}
