/*
 * Runs UI updates for the upgrade screen, with mode choosing which one, mostly after offer
 * fetching finishes. Mode 0 reports a failed fetch with a dialog that only OK can close. Mode 1
 * hides the loader and queues mode 2, which fills plan prices from the product details in
 * coverImageLoader and preselects a plan. Modes 3, 4 and the rest cover a silent failure, an
 * unknown error toast and a restore error toast; every mode except 2 returns early while the
 * activity is finishing.
 */
package app.upgrade

import android.util.Log
import android.view.View
import android.widget.Toast
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.pro.UpgradeActivity
import app.base2.DialogBuilder as MessageDialogBuilder
import java.text.NumberFormat
import java.util.Currency
import databinding.ActivityUpgradeBinding

class UpgradeUiRunnable(val activity: UpgradeActivity, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                if (activity.isFinishing) return
                activity.hideLoading()
                val builder = MessageDialogBuilder(activity)
                builder.cancelable = false
                builder.canceledOnTouchOutside = false
                builder.setMessage(R.string.msg_fetch_offer_falied)
                // OfferErrorListener handles OK, the only way out of this dialog since it is
                // neither cancelable nor closed by outside taps.
                builder.setPositiveButton(android.R.string.ok, OfferErrorListener(activity))
                builder.create().show()
            }
            1 -> {
                if (activity.isFinishing) return
                activity.hideLoading()
                // runOnUiThread runs mode 2 at once when already on the UI thread, otherwise it
                // queues it.
                activity.runOnUiThread(UpgradeUiRunnable(activity, 2))
            }
            2 -> {
                // With no product details, nothing on the screen changes.
                if (activity.coverImageLoader != null) {
                    (activity.binding as ActivityUpgradeBinding).plansLayout.visibility = View.VISIBLE
                    val offerProductMonthly = activity.premiumManager!!.buildFlatProduct(activity.coverImageLoader!!, "monthly")
                    val offerProductYearly = activity.premiumManager!!.buildFlatProduct(activity.coverImageLoader!!, "yearly")
                    // Each plan container shows only if its offer is valid. Continue is enabled
                    // when either offer is valid and otherwise keeps its previous state.
                    if (offerProductMonthly.isValid()) {
                        (activity.binding as ActivityUpgradeBinding).contMonthly.visibility = View.VISIBLE
                        (activity.binding as ActivityUpgradeBinding).tvMonthlyPrice.text = offerProductMonthly.formattedPrice
                        (activity.binding as ActivityUpgradeBinding).btnContinue.isEnabled = true
                    } else {
                        (activity.binding as ActivityUpgradeBinding).contMonthly.visibility = View.GONE
                    }
                    if (offerProductYearly.isValid()) {
                        (activity.binding as ActivityUpgradeBinding).contYearly.visibility = View.VISIBLE
                        (activity.binding as ActivityUpgradeBinding).tvYearlyPrice.text = offerProductYearly.formattedPrice
                        (activity.binding as ActivityUpgradeBinding).btnContinue.isEnabled = true
                        // The monthly amount is logged even when the monthly offer is invalid.
                        Log.d("UpgradeActivity", "saveOffMsg: " + offerProductYearly.priceAmount + "/" + offerProductMonthly.priceAmount)
                        val formatter = NumberFormat.getCurrencyInstance()
                        // With zero fraction digits, the yearly price divided by 12 is shown
                        // rounded to whole units of the offer's currency.
                        formatter.maximumFractionDigits = 0
                        // Currency.getInstance throws IllegalArgumentException for a code it does
                        // not recognise.
                        formatter.currency = Currency.getInstance(offerProductYearly.currencyCode)
                        val saveOffMsg = activity.getString(R.string.save_off, formatter.format(offerProductYearly.priceAmount / 12))
                        (activity.binding as ActivityUpgradeBinding).tvSaveOff.text = saveOffMsg
                    } else {
                        (activity.binding as ActivityUpgradeBinding).contYearly.visibility = View.GONE
                    }
                    // performClick runs the container's click listener as if the user had picked
                    // it, favouring yearly whenever it is valid.
                    if (offerProductYearly.isValid()) {
                        (activity.binding as ActivityUpgradeBinding).contYearly.performClick()
                    } else {
                        (activity.binding as ActivityUpgradeBinding).contMonthly.performClick()
                    }
                }
            }
            3 -> {
                if (activity.isFinishing) return
                activity.hideLoading()
                // The messages are loaded but no dialog is shown here.
                activity.getString(R.string.msg_fetch_offer_falied)
                activity.getString(android.R.string.ok)
            }
            4 -> {
                if (activity.isFinishing) return
                // Mode 4 only reports an unknown error with a short toast.
                Toast.makeText(activity, R.string.msg_unknow_error, Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Any mode above 4 reports a failed restore with a short toast.
                if (activity.isFinishing) return
                Toast.makeText(activity, R.string.msg_restore_pro_err, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
