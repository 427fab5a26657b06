package app.upgrade

import android.view.View
import app.ads.AdLoader
import app.base2.ClickListener
import billing.PurchaseCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.rendanex.ui.pro.UpgradeActivity

/** Purchases refreshed once billing connected: show the premium view or fetch the plans. */
class RefreshListener(val activity: UpgradeActivity) : PurchaseCallback {
    /**
     * Billing may answer on a thread other than the UI thread, so the UI update is posted to it;
     * mode 0 handles the check made after connecting.
     */
    override fun onResult(premium: Boolean) {
        activity.runOnUiThread(BillingRunnable(activity, premium, 0))
    }
}

/** Purchases refreshed after a purchase flow: tell a premium user so, or offer a retry. */
class PurchaseUpdateListener(val activity: UpgradeActivity) : PurchaseCallback {
    /**
     * Mode 1 handles the check made after a purchase flow, and is posted to the UI thread
     * likewise.
     */
    override fun onResult(premium: Boolean) {
        activity.runOnUiThread(BillingRunnable(activity, premium, 1))
    }
}

/** The answer of restore (BillingRunnable mode 2); as a dialog button, closes the upgrade screen. */
class PremiumResultListener(val activity: UpgradeActivity) : PurchaseCallback, ClickListener {
    /**
     * Mode 2 handles the restore answer, on the UI thread like the others.
     */
    override fun onResult(premium: Boolean) {
        activity.runOnUiThread(BillingRunnable(activity, premium, 2))
    }

    /**
     * As a dialog button, this only closes the screen and never looks at the purchase.
     */
    override fun onClick(view: View) {
        activity.finish()
    }
}

/** OK on the restored-premium dialog closes the upgrade screen. */
class RestoredPremiumListener(val activity: UpgradeActivity) : ClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}

/** Retry on the upgrade-failed dialog starts the purchase again. */
class RetryUpgradeListener(val activity: UpgradeActivity) : ClickListener {
    override fun onClick(view: View) {
        // Replays a tap on the continue button through the same kind-2 handler, so a retry follows
        // exactly the first attempt.
        UpgradeClickListener(activity, 2).onClick(activity.binding.btnContinue)
    }
}

/** OK on the plans-not-loaded dialog closes the upgrade screen. */
class OfferErrorListener(val activity: UpgradeActivity) : ClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}

/** After the interstitial on leaving, nothing is left to do: back already closes the screen. */
class AdCloseListener(val activity: UpgradeActivity) : AdLoader {
    /**
     * The check keeps a screen that is already finishing from being finished twice.
     */
    override fun onFinish() {
        if (!activity.isFinishing) activity.finish()
    }
}

/**
 * The answer to the plan query: the product's details are kept on the screen and the plans shown;
 * onResult(code) reports a query that could not run or failed (-1 billing not ready,
 * Int.MAX_VALUE a query already running).
 */
class OfferFetchCallback(val activity: UpgradeActivity) : ProductDetailsResponseListener {
    /**
     * A code of Int.MAX_VALUE means a query is still running; it shows nothing, because that
     * query's own answer will follow.
     */
    fun onResult(code: Int) {
        if (code != Int.MAX_VALUE) activity.runOnUiThread(UpgradeUiRunnable(activity, 0))
    }

    override fun onProductDetailsResponse(result: BillingResult, details: List<ProductDetails>) {
        // An OK answer with no products also counts as a failure. It goes to onResult with code 0
        // and shows the error state.
        if (result.responseCode != BillingClient.BillingResponseCode.OK || details.isEmpty()) {
            onResult(result.responseCode)
            return
        }
        // Only the first product is kept; any later entries in details are ignored.
        activity.coverImageLoader = details[0]
        activity.runOnUiThread(UpgradeUiRunnable(activity, 1))
    }
}
