/*
 * Hosts a policy pager that the user cannot swipe and, unless pro is unlocked, covers it with a
 * loading overlay while either an ad loads under an 8-second timer or ad consent is requested
 * first. initData chooses between those two branches from the consent manager's canRequestAds,
 * then sets up the pager and hands page changes and the next button to dispatcher objects that
 * receive this activity. Back presses are absorbed while the overlay shows, until the second press
 * hides it.
 */
package com.rendanex.ui.policy

import app.magazine.AdCallback as AdLoadListener
import android.content.Intent
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.base2.BaseActivity
import app.observer.CallbackDispatcher
import app.click.handlers.ClickDispatcher
import com.rendanex.myphotodialer.dialcolor.R
import contract.ResultContract
import databinding.ActivityPolicyBinding
import app.onboarding.FragmentHost
import app.onboarding.PolicyConsentListener
import app.onboarding.PolicyPagerAdapter
import app.dispatch.TaskRunnable

class PolicyActivity : BaseActivity<ActivityPolicyBinding>(), FragmentHost {

    /**
     * Counts back presses made while the overlay is visible; nothing in this class resets it.
     */
    var mClickCount = INITIAL_VALUE
    lateinit var pagerAdapter: PolicyPagerAdapter

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * handler and adTimeoutTask are set together by startAdTimeout and stay null for pro users or
     * on the consent branch.
     */
    var handler: Handler? = null
    var adTimeoutTask: TaskRunnable? = null

    override fun initView() {
        val view = layoutInflater.inflate(R.layout.activity_policy, null, false)
        binding = ActivityPolicyBinding.bind(view)
    }

    override fun initData() {
        // Pro users skip the overlay and all ad and consent work, but the pager setup below runs
        // either way.
        if (!premiumManager!!.isProUnlocked()) {
            if (consentManager!!.info.canRequestAds()) {
                binding.contLoading.visibility = View.VISIBLE
                startAdTimeout()
            } else {
                binding.contLoading.visibility = View.VISIBLE
                Log.d("PolicyActivity", "loadAdConsent")
                consentManager!!.request(this, PolicyConsentListener(this))
            }
        }

        pagerAdapter = PolicyPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter
        // Swiping is off, so pages change only through setCurrentItem calls such as showNextPage.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.registerOnPageChangeCallback(CallbackDispatcher(2, this))
        binding.viewPager.setCurrentItem(0, false)
        binding.btnNext.setOnClickListener(ClickDispatcher(20, this))
    }

    override fun onPremiumBehavior() {
        Log.d("PolicyActivity", "premiumBehavior ignore")
    }

    override fun checkAdConsent() {
        Log.d("PolicyActivity", "adConsentBehavior ignore")
    }


    fun startAdTimeout() {
        // The timer is posted on the main looper before loadAd is called, so the 8000 ms limit
        // starts counting ahead of the load request.
        adTimeoutTask = TaskRunnable(20, this)
        handler = Handler(mainLooper).also {
            it.postDelayed(adTimeoutTask!!, 8000L)
        }
        adManager!!.loadAd(2, -1, AdLoadListener(4, this))
    }

    fun showNextPage() {
        Log.d("PolicyActivity", "next: ")
        if (binding.viewPager.currentItem < binding.viewPager.adapter!!.itemCount) {
            // For example, from page 0 this jumps to page 1 without animation.
            val nextPage = binding.viewPager.currentItem + 1
            binding.viewPager.setCurrentItem(nextPage, false)
        } else {
            Log.d("PolicyActivity", "onClick: done")
        }
    }

    /**
     * The first press with the overlay up returns true and leaves the overlay up. The second press
     * hides it and returns false, and any press with the overlay hidden also returns false.
     */
    override fun shouldExitOnBack(): Boolean {
        if (binding.contLoading.visibility == View.VISIBLE) {
            if (++mClickCount >= 2) {
                binding.contLoading.visibility = View.GONE
                return false
            }
            return true
        }
        return false
    }

    override fun getAdBannerIds(): IntArray = intArrayOf(R.id.nativeBanner)

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * registerForActivityResult requires.
     */
    val resultLauncher: ActivityResultLauncher<Any?> =
        registerForActivityResult(ResultContract(5), PolicyConsentListener(this))
}
