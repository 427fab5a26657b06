package app.upgrade

import S2.s_2
import T4.A_2
import T4.e0_2
import Z2.c_2
import Z2.h_2
import Z2.u_2
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import com.google.android.gms.internal.play_billing.B_2
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.pro.UpgradeActivity
import ui.binding.ActivityUpgradeBinding

class UpgradeClickListener(val activity: UpgradeActivity, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.b().d()
            }
            1 -> {
                Log.d("UpgradeActivity", "restore: ")
                activity.premiumManager!!.restorePurchases(PremiumResultListener(activity))
            }
            else -> {
                if (activity.coverImageLoader == null) {
                    Toast.makeText(activity, R.string.msg_unknow_error, Toast.LENGTH_SHORT).show()
                    activity.finish()
                    return
                }
                // The plan follows the yearly button's selected state, so monthly is used whenever
                // yearly is not selected.
                val type = if ((activity.binding as ActivityUpgradeBinding).yearlyPlan.isSelected) "yearly" else "monthly"
                val offer = activity.premiumManager!!.buildFlatProduct(activity.coverImageLoader!!, type)
                // An invalid offer returns quietly with no message, so the click does nothing.
                if (!offer.isValid()) {
                    return
                }
                val manager = activity.premiumManager!!
                val productDetails = activity.coverImageLoader!!
                val offerToken = offer.offerToken
                Log.d("Bill", ": openBilling")
                // When the manager is not ready, the click ends without launching a purchase or
                // telling the user.
                if (manager.isReady()) {
                    // Builds the product and flow params for the chosen offer, then launches the purchase.
                    val paramsBuilder = s_2(16, false)
                    paramsBuilder.I = productDetails
                    if (productDetails.a() != null) {
                        val defaultOfferToken = productDetails.a().b
                        if (defaultOfferToken != null) {
                            paramsBuilder.J = defaultOfferToken
                        }
                    }
                    // An empty offer token throws here, after the default token was already
                    // stored, so the default token is never used in the launch.
                    if (TextUtils.isEmpty(offerToken)) {
                        throw IllegalArgumentException("offerToken can not be empty")
                    }
                    paramsBuilder.J = offerToken
                    // The product details were set just above, so this null check only fails if
                    // productDetails itself is null.
                    val details = paramsBuilder.I as h_2?
                        ?: throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
                    details.h
                    val productList = com.bumptech.glide.c_2.m(c_2(paramsBuilder))
                    val products = ArrayList<Any?>(productList)
                    val emptyProducts = products.isEmpty()
                    if (emptyProducts) {
                        throw IllegalArgumentException("Details of the products must be provided.")
                    }
                    products.forEach(u_2())
                    val flowParams = e0_2()
                    // The flag is true only when the first product carries a non-empty
                    // packageName; emptyProducts is already false at this point.
                    flowParams.H = !emptyProducts && !(products[0] as c_2).a.b.optString("packageName").isEmpty()
                    // Both checks read null, so hasOldPurchase is always false and the exception
                    // below can never be thrown.
                    val hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)
                    val noExternalTransaction = TextUtils.isEmpty(null)
                    if (hasOldPurchase && !noExternalTransaction) {
                        throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                    }
                    flowParams.I = A_2(18)
                    flowParams.K = ArrayList<Any?>()
                    flowParams.J = B_2.n(products)
                    manager.billingClient!!.d(activity, flowParams)
                }
            }
        }
    }
}
