/*
 * Acts as the entry screen and decides where the app goes next. When a network is up, initData
 * passes this activity to premiumManager.checkPremium as its billing listener. onBillingReady then
 * queries purchases, loadAndShowAdConsent shows the consent flow, and its callback calls
 * allConditionReady, which opens the detail screen, DashActivity or PolicyActivity. Without a
 * network, the tertiary view is shown and the request button retries. The secondary button opens
 * the default-apps settings, and its result reaches allConditionReady only when the app is the
 * default dialer; the three launchers are registered in initData and cleared in onDestroy.
 */
package com.rendanex.ui.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.IntentCompat
import app.base2.BaseActivity
import billing.BillingListener as BillingEvents
import com.rendanex.ad.other.OtherFactory
import com.rendanex.model.Bg
import com.rendanex.ui.dash.DashActivity
import com.rendanex.ui.magazing.MagazingDetailActivity
import com.rendanex.ui.policy.PolicyActivity
import databinding.WelcomeBinding
import app.tags.ContextUtils
import app.tags.TaggedHolder

class WelcomeActivity : BaseActivity<WelcomeBinding>(),
    BillingEvents {
    var policyLauncher: ActivityResultLauncher<Intent>? = null
    var detailLauncher: ActivityResultLauncher<Intent>? = null
    var permissionLauncher: ActivityResultLauncher<Intent>? = null
    var startTime: Long = 0
    var retryCount = 0
    /**
     * Returns false, so this screen reports that ads are not allowed; consent is handled later,
     * after the purchase query, in loadAndShowAdConsent.
     */
    override fun isAdAllowed(): Boolean {
        return false
    }

    override fun checkAdConsent() {
        Log.d(TAG, "adConsentBehavior ignore")
    }

    override fun initView() {
        binding = WelcomeBinding.inflate(layoutInflater)
    }

    override fun initData() {
        startTime = System.currentTimeMillis()
        OtherFactory.instance().fetchOtherData(null)
        // On RESULT_OK the dashboard opens; any other result, including back, only finishes this
        // screen, so leaving the policy screen without accepting ends the flow here.
        policyLauncher = registerForActivityResult(
            StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                startActivity(Intent(this, DashActivity::class.java))
            }
            finish()
        }
        // Whatever the detail screen returns, this activity reports RESULT_OK with an empty Intent
        // to its own caller and then finishes.
        detailLauncher = registerForActivityResult(
            StartActivityForResult(),
            ActivityResultCallback { _ ->
                setResult(
                    RESULT_OK,
                    Intent()
                )
                finish()
            })
        // Runs when the user comes back from the default-apps settings; the choice is read back
        // with ContextUtils.isDefaultDialer rather than from the result code, and if it fails the
        // secondary button is shown again.
        permissionLauncher = registerForActivityResult(
            StartActivityForResult(),
            ActivityResultCallback { _ ->
                if (ContextUtils.isDefaultDialer(this)) {
                    allConditionReady()
                } else {
                    setLoading(false)
                }
            })
        binding.secondary.setOnClickListener(View.OnClickListener { v: View? ->
            permissionLauncher!!.launch(
                Intent(
                    Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS
                )
            )
        })
        if (hasInternet(this)) {
            // checkPremium gets this activity as its BillingEvents, so the flow continues in
            // onBillingReady.
            premiumManager!!.checkPremium(this)
        } else {
            // Offline start: the secondary button is hidden and the tertiary view shown, and
            // nothing moves on until a request-button tap finds a network.
            setLoading(true)
        }
        binding.requestButton.setOnClickListener(View.OnClickListener { v: View? ->
            Log.d(TAG, "retry button: " + hasInternet(this))
            // Switched on before the network check; if the device is still offline it is switched
            // off at once, so a tap without a network leaves the secondary button visible.
            setLoading(true)
            if (hasInternet(this)) {
                retryCount += 1
                Log.d(TAG, "retry button: $retryCount")
                // retryCount goes up on each tap whose fetch has not yet called back; the callback
                // resets it to 0 and starts the billing check again, which leads on to
                // onBillingReady.
                OtherFactory.instance().fetchOtherData {
                    setLoading(false)
                    retryCount = 0
                    premiumManager!!.checkPremium(this)
                }
            } else {
                setLoading(false)
            }
        })
    }

    /**
     * Keeps secondary and tertiary as opposites; both are hidden with INVISIBLE rather than GONE,
     * so the layout keeps their space.
     */
    fun setLoading(visible: Boolean) {
        if (visible) {
            binding.secondary.setVisibility(View.INVISIBLE)
            binding.tertiary.setVisibility(View.VISIBLE)
        } else {
            binding.secondary.setVisibility(View.VISIBLE)
            binding.tertiary.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * The animated values are never read; only the end matters, and when the animation finishes
     * after the given milliseconds, allConditionReady runs.
     */
    fun startAnimation(milliseconds: Int) {
        Log.d(TAG, "startAnimation:" + milliseconds)

        val animator = ValueAnimator.ofInt(0, 1000 - 200)
        animator.setDuration(milliseconds.toLong())
        animator.setInterpolator(AccelerateInterpolator())

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                this@WelcomeActivity.allConditionReady()
            }
        })
        animator.start()
    }

    fun loadAndShowAdConsent(activity: WelcomeActivity) {
        Log.d(TAG, "loadAndShowAdConsent")
        activity.consentManager!!.show(activity) {
            activity.allConditionReady()
        }
    }

    override fun onPremiumBehavior() {
        Log.d(TAG, "premiumBehavior ignore")
    }

    override fun onBillingReady() {
        Log.d(TAG, "onConnected")
        // loadAndShowAdConsent is passed to queryPurchases as its completion, so consent is shown
        // only after purchases have been queried.
        premiumManager!!.queryPurchases { loadAndShowAdConsent(this) }
    }

    override fun onPurchasesUpdated() {
        Log.d(TAG, "onPurchasesUpdated")
    }

    override fun onBillingDisconnected() {
        Log.d(TAG, "onDisconnected")
    }

    /**
     * Clears all three launchers, and detaches from premiumManager only when its listener is still
     * this same instance, so a listener set by another screen is left in place.
     */
    override fun onDestroy() {
        permissionLauncher = null
        policyLauncher = permissionLauncher
        detailLauncher = policyLauncher
        val manager = premiumManager
        if (manager != null && manager.listener === this) {
            manager.listener = null
        }

        super.onDestroy()
    }

    /**
     * Chooses the next screen in priority order: an arg_bg extra wins and opens
     * MagazingDetailActivity with that Bg; a default dialer with both read.policy and read.tern
     * set goes straight to DashActivity; everyone else goes to PolicyActivity. For example, a
     * default dialer with read.tern false still sees the policy screen.
     */
    fun allConditionReady() {
        binding.tertiary.visibility = View.GONE
        binding.statusText.visibility = View.GONE
        Log.d(TAG, "allConditionReady")
        if (getIntent().hasExtra("arg_bg")) {
            val bg = IntentCompat.getParcelableExtra(
                getIntent(),
                "arg_bg",
                Bg::class.java
            )
            // Registers the same callback that initData uses when the field is null, for example
            // after onDestroy has cleared it.
            if (detailLauncher == null) detailLauncher = registerForActivityResult(
                StartActivityForResult(),
                ActivityResultCallback { _ ->
                    setResult(
                        RESULT_OK,
                        Intent()
                    )
                    finish()
                })

            detailLauncher!!.launch(
                Intent(
                    this,
                    MagazingDetailActivity::class.java
                ).putExtra("arg_bg", bg)
            )
            return
        }
        // Both flags are read from the SharedPreferences held by TaggedHolder, and each counts as
        // false when it is absent.
        if (ContextUtils.isDefaultDialer(this)
            && (TaggedHolder.getInstance().value as SharedPreferences).getBoolean("read.policy", false)
            && (TaggedHolder.getInstance().value as SharedPreferences).getBoolean("read.tern", false)
        ) {
            startActivity(Intent(this, DashActivity::class.java))
            finish()
            return
        }
        if (policyLauncher == null)
            policyLauncher = registerForActivityResult(
                StartActivityForResult()
            ) { result ->
                if (result.resultCode == RESULT_OK) {
                    startActivity(Intent(this, DashActivity::class.java))
                }
                finish()
            }
        policyLauncher!!.launch(Intent(this, PolicyActivity::class.java))
    }

    companion object {
        private const val TAG: String = "WelcomeActivity"
        const val STATE_INIT = 0

        /**
         * Returns true only when the active network reports cellular, Wi-Fi or Ethernet transport;
         * no active network, null capabilities or another transport on its own all give false. It
         * checks the transport type, not whether the network actually reaches the internet.
         */
        @JvmStatic
        fun hasInternet(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                    return true
                }
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                    return true
                }
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                    return true
                }
            }
            return false
        }
    }
}
