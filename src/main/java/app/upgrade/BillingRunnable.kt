/*
 * Applies the result of a premium check on the upgrade screen, with mode choosing the reaction.
 * Mode 0 either shows the premium panel or starts an asynchronous subscription details query
 * through the activity's premium manager. That query records an OfferFetchCallback in
 * pendingRequests under the product id. Mode 1 shows a dialog after a purchase check, and any
 * other mode reports a restore result with a non-cancelable dialog or a toast.
 */
package app.upgrade

import android.util.Log
import android.view.View
import android.widget.Toast
import app.base2.DialogBuilder as MessageDialogBuilder
import app.config.RemoteConfig
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.pro.UpgradeActivity
import databinding.ActivityUpgradeBinding

class BillingRunnable(val activity: UpgradeActivity, val premium: Boolean, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // Each mode checks this first, since the activity may be closing by the time the
                // posted runnable runs.
                if (activity.isFinishing) return
                if (premium) {
                    // Premium users get the premium panel faded in instead of the plan list, and
                    // no query is sent.
                    activity.hideLoading()
                    (activity.binding as ActivityUpgradeBinding).plansLayout.visibility = View.INVISIBLE
                    (activity.binding as ActivityUpgradeBinding).premiumLayout.visibility = View.VISIBLE
                    (activity.binding as ActivityUpgradeBinding).premiumLayout.animate().alpha(1f)
                } else {
                    // The product id comes from remote config; an empty value such as "" (length
                    // 0) falls back to "pro".
                    var productId = RemoteConfig.getInstance().getString("dialer_pro_id")
                    Log.d("UpgradeActivity", "fetchAvailablePlain:$productId")
                    if (productId.length == 0) {
                        productId = "pro"
                    }
                    val manager = activity.premiumManager!!
                    val callback = OfferFetchCallback(activity)
                    Log.d("Bill", ": fetchSubDetailSync id>> $productId")
                    // If billing is not ready, the callback gets -1 at once, no query is sent and
                    // pendingRequests is left untouched.
                    if (!manager.isBillingReady()) {
                        callback.onResult(-1)
                    } else {
                        val pendingRequests = manager.pendingRequests
                        // While an entry for this id stays in the map, every further run for the
                        // same id gets Int.MAX_VALUE instead of a new query.
                        if (pendingRequests.containsKey(productId)) {
                            // A query for this product is already running.
                            callback.onResult(Int.MAX_VALUE)
                        } else {
                            // The callback is stored before the query is sent, so the listener can
                            // find it by product id when the answer arrives.
                            pendingRequests.put(productId, callback)
                            val paramsBuilder = QueryProductDetailsParams.newBuilder()
                            val productBuilder = QueryProductDetailsParams.Product.newBuilder()
                            productBuilder.setProductId(productId).setProductType(BillingClient.ProductType.SUBS)
                            val products = listOf(productBuilder.build())
                            // These checks cannot fail here. The list holds exactly one
                            // subscription product, so productTypes ends with the single entry
                            // "subs" and productList is never null.
                            if (products.isEmpty()) {
                                throw IllegalArgumentException("Product list cannot be empty.")
                            }
                            val productTypes = HashSet<String>()
                            for (product in products) {
                                productTypes.add("subs")
                            }
                            if (productTypes.size > 1) {
                                throw IllegalArgumentException("All products should be of the same product type.")
                            }
                            val productList = ArrayList(products)
                            paramsBuilder.setProductList(productList)
                            if (productList == null) {
                                throw IllegalArgumentException("Product list must be set to a non empty list.")
                            }
                            val queryParams = paramsBuilder.build()
                            // The result arrives later in manager.productDetailsListener, not in
                            // this run.
                            manager.billingClient!!.queryProductDetailsAsync(queryParams, manager.productDetailsListener)
                        }
                    }
                }
            }
            1 -> {
                if (activity.isFinishing) return
                if (premium) {
                    // After a purchase check, a premium user gets a confirmation whose OK is
                    // handled by PremiumResultListener. Otherwise the user gets a failure message
                    // whose button retries through RetryUpgradeListener.
                    val builder1 = MessageDialogBuilder(activity)
                    builder1.setMessage(R.string.msg_is_premium_user)
                    builder1.setPositiveButton(android.R.string.ok, PremiumResultListener(activity))
                    builder1.create().show()
                } else {
                    val builder2 = MessageDialogBuilder(activity)
                    builder2.setMessage(R.string.msg_upgrade_failed)
                    builder2.setPositiveButton(R.string.btn_retry, RetryUpgradeListener(activity))
                    builder2.create().show()
                }
            }
            else -> {
                if (activity.isFinishing) return
                if (premium) {
                    val builder1 = MessageDialogBuilder(activity)
                    builder1.setMessage(R.string.msg_is_premium_user)
                    // Outside taps and back cannot dismiss the dialog, so RestoredPremiumListener
                    // is reached only through OK.
                    builder1.canceledOnTouchOutside = false
                    builder1.cancelable = false
                    builder1.setPositiveButton(android.R.string.ok, RestoredPremiumListener(activity))
                    builder1.create().show()
                } else {
                    // A restore that finds no premium only shows a short error toast.
                    Toast.makeText(activity, R.string.msg_restore_pro_err, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
