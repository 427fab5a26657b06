/*
 * Presents the pro upgrade screen: three plan cards behaving as a single-choice group, close,
 * restore and continue buttons, and a cover image that Glide loads from a Firebase Storage
 * reference. initData shows the loading state and registers this activity as the premium manager's
 * purchase listener. Afterwards, billing connection and purchase updates each ask the premium
 * manager to refresh purchases, with a listener bound to this activity. onDestroy drops the
 * registration only if it still points here.
 */
package com.rendanex.ui.pro

import android.util.Log
import android.view.View
import app.base2.BaseActivity
import billing.BillingListener
import com.bumptech.glide.Glide
import com.google.firebase.storage.FirebaseStorage
import com.rendanex.myphotodialer.dialcolor.R
import databinding.ActivityUpgradeBinding
import com.android.billingclient.api.ProductDetails
import app.upgrade.AdCloseListener
import app.upgrade.PurchaseUpdateListener
import app.upgrade.RefreshListener
import app.upgrade.UpgradeClickListener

class UpgradeActivity : BaseActivity<ActivityUpgradeBinding>(), View.OnClickListener, BillingListener {

    /** The premium product's details, once the store answered the plan query. */
    var coverImageLoader: ProductDetails? = null

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun initView() {

        val view = layoutInflater.inflate(R.layout.activity_upgrade, null, false)
        binding = ActivityUpgradeBinding.bind(view)

    }

    override fun isAdAllowed(): Boolean = false

    override fun initData() {

        binding.apply {

            contMonthly.setOnClickListener(this@UpgradeActivity)
            contYearly.setOnClickListener(this@UpgradeActivity)
            contLifetime.setOnClickListener(this@UpgradeActivity)

            // The three buttons share one listener class and are told apart by the index 0, 1 or
            // 2.
            btnClose.setOnClickListener(UpgradeClickListener(this@UpgradeActivity, 0))
            btnRestore.setOnClickListener(UpgradeClickListener(this@UpgradeActivity, 1))
            btnContinue.setOnClickListener(UpgradeClickListener(this@UpgradeActivity, 2))


            // The loading state goes up before the purchase listener is attached at the end of
            // initData.
            showLoading()

            val storage = FirebaseStorage.getInstance()
            val gsRef = storage.getReferenceFromUrl(
                "gs://storage-bucket.example/dialer_v2/pro/cover/pro_cover.webp"
            )

            // If the storage reference cannot be loaded, ic_img_err is shown in imgProCover
            // instead.
            Glide.with(this@UpgradeActivity).load(gsRef).error(R.drawable.ic_img_err).into(imgProCover)

        }



        premiumManager!!.setPurchaseListener(this)

    }

    override fun shouldExitOnBack(): Boolean {

        // Returns false whatever the interstitial does; AdCloseListener gets this activity for the
        // ad's outcome.
        adManager!!.showInterstitial(this, AdCloseListener(this))

        return false
    }

    override fun onPremiumBehavior() {
        Log.d("UpgradeActivity", "premiumBehavior ignore")
    }

    override fun onClick(view: View?) {
        if (view == null) return
        binding.apply {
            // Clearing all three cards first means at most one stays selected; a view id outside
            // the three leaves none selected.
            contLifetime.isSelected = false
            contMonthly.isSelected = false
            contYearly.isSelected = false

            when (view.id) {
                R.id.contMonthly -> {
                    view.isSelected = true
                    // All three plan branches set the same continue label and differ only in which
                    // card is marked.
                    binding.btnContinue.text = getText(R.string.btn_sub)
                }

                R.id.contLifetime -> {
                    view.isSelected = true
                    binding.btnContinue.text = getText(R.string.btn_sub)
                }

                R.id.contYearly -> {
                    view.isSelected = true
                    binding.btnContinue.text = getText(R.string.btn_sub)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ?. chain does nothing when premiumManager is null. The callback is cleared only
        // while it still refers to this activity, so a registration made by another instance is
        // kept.
        premiumManager?.takeIf { it.purchaseCallback == this }?.purchaseCallback = null
    }

    override fun onBillingReady() {
        Log.d("UpgradeActivity", "onBillConnected: ")
        premiumManager!!.refreshPurchases(RefreshListener(this))
    }

    /**
     * A lost billing connection triggers no retry and no screen change here.
     */
    override fun onBillingDisconnected() {
    }

    override fun onPurchasesUpdated() {
        Log.d("UpgradeActivity", "onPurchasesUpdated: ")
        // Uses a different listener from onBillingReady, so refreshes after a purchase update are
        // handled apart from the refresh run on connection.
        premiumManager!!.refreshPurchases(PurchaseUpdateListener(this))
    }
}
