/*
 * Banner view that hosts a Google Mobile Ads AdView inside an inflated layout. The constructor
 * reads the banner size and tag from XML attributes. onFinishInflate and setAdEnabled then reserve
 * the container height and call loadAd, which builds a fresh AdView and passes it to the provider
 * held in a_2.a for loading. The load listener updates loading and lastLoadTime, and these two
 * fields stop a new load while one is running or within a minute of a success.
 */
package com.rendanex.ad.view

import android.content.Context
import android.content.res.Resources
import android.support.v4.media.session.a_2
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.ads.AdProvider
import app.ads.AdStyleable
import app.banner.AdBannerView
import app.ads2.AdConfigAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.rendanex.myphotodialer.dialcolor.R

class Banner(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    AdBannerView {
    var adView: AdView? = null
    val adViewContainer: FrameLayout
    val adContainer: FrameLayout
    @JvmField val loadingView : TextView
    /**
     * True from the start of loadAd until the listener reports success or failure.
     */
    @JvmField var loading: Boolean = false
    /**
     * Time of the last successful load; a failure resets it to 0, so the next enable retries at
     * once.
     */
    @JvmField var lastLoadTime: Long = 0
    @JvmField var destroyed: Boolean
    var adSize: AdSize
    val adTag: String?

    init {
        // In the layout editor preview, stores an enabled AdProvider in a_2.a so the reads below
        // find one.
        if (isInEditMode) {
            val p = AdProvider(context, AdConfigAdapter(0))
            p.enabled = true
            a_2.a = p
        }
        val inflater = LayoutInflater.from(context)
        val root = inflater.inflate(R.layout.banner_view, this, true)
        adContainer = root.findViewById(R.id.contAd)
        adViewContainer = root.findViewById(R.id.adViewCont)
        loadingView = root.findViewById(R.id.ad_loading_holder)
        val styledAttrs = context.obtainStyledAttributes(attrs, AdStyleable.attrs, 0, 0)
        // Size type used when attribute 1 is absent, read from the provider's config.
        val defaultT = a_2.a!!.config.bannerRemoteSize
        // attribute 1: banner type, attribute 0: ad tag
        val bannerType = styledAttrs.getInt(1, defaultT)
        adTag = styledAttrs.getString(0)

        adSize = when (bannerType) {
            0 -> AdSize.SMART_BANNER
            1 -> AdSize.BANNER
            2 -> AdSize.LARGE_BANNER
            3 -> AdSize.SMART_BANNER
            else -> {
                // Screen width in dp for the adaptive size, e.g. 1080 px / 2.625 density = 411 dp.
                val sw = (Resources.getSystem().displayMetrics.widthPixels / this.resources.displayMetrics.density).toInt()
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, sw)
            }
        }
        styledAttrs.recycle()
        destroyed = false
    }

    override fun setAdEnabled(enabled: Boolean) {
        val ac = adContainer
        val acv = adViewContainer
        if (enabled) {
            acv.setVisibility(View.VISIBLE)
            val density = context.getResources().displayMetrics.density
            // Converts the ad height from dp to pixels, e.g. 50 dp at density 3.0 gives 150 px, so
            // the space is reserved before the ad arrives.
            val height = (adSize.height * density).toInt()
            ac.setMinimumHeight(height)
            requestLayout()
            // Loads only if there has been no successful load or the last one is more than 60,000
            // ms old, and no load is already running.
            if ((lastLoadTime == 0L || System.currentTimeMillis() - lastLoadTime > 60000) && !loading) {
                loadAd()
            }
        } else {
            loadingView.setVisibility(View.GONE)
            acv.setVisibility(View.GONE)
            ac.setMinimumHeight(0)
            requestLayout()
        }
    }

    fun loadAd() {
        Log.d("Banner", "loadAd")
        // Detaches the previous AdView before a new one takes its place.
        if (adView != null && adView!!.getParent() != null) {
            (adView!!.getParent() as ViewGroup).removeView(adView)
        }

        val adV = AdView(context)
        adV.setAdSize(adSize)
        adView = adV

        val acv = adViewContainer
        acv.removeAllViews();
        val adTag1 = adTag
        // The XML ad tag is set on the AdView as its view tag.
        adView!!.setTag(adTag1)
        acv.addView(adView, LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        ))
        if (acv.visibility != View.VISIBLE) {
            acv.visibility = View.VISIBLE
        }
        loadingView.visibility = View.VISIBLE
        loading = true
        val p = a_2.a!!
        p.loadAdBanner(adView!!, object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                loadingView.visibility = View.GONE
                loading = false
                lastLoadTime = System.currentTimeMillis()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d("Banner", "onAdFailedToLoad: " + adError.message)
                loadingView.visibility = View.GONE
                loading = false
                lastLoadTime = 0L
            }
        })
    }

    override fun destroy() {
        destroyed = true
        loading = false
        if (adView != null) adView!!.destroy()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val p = a_2.a!!
        if (p.enabled) {
            val ac = adContainer
            val density = context.getResources().displayMetrics.density
            val height = (adSize.height * density).toInt()
            ac.setMinimumHeight(height)
            // Starts the first load once inflation finishes, unless a load is already running.
            if (!loading) loadAd()
        }
    }
}
