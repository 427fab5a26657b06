/*
 * Loads one Google Mobile Ads native ad into the inflated native_banner_view. setAdEnabled either
 * hides nativeAdView or calls loadAd. loadAd gives its AdLoader one AdLoadCallback, built on this
 * view, as both the native-ad receiver and the listener. populateNativeAdView fills the views and
 * holds the ad until the next ad or destroy releases it.
 */
package com.rendanex.ad.view

import android.content.Context
import android.support.v4.media.session.a_2
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ads.AdStyleable
import app.ads.view.AdLoadCallback
import app.banner.AdBannerView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.rendanex.myphotodialer.dialcolor.R

/**
 * A native ad in the look of the remote banner config. It takes no room until an ad is shown;
 * enabled, it asks for an ad at most once a minute after a shown one.
 */
class NativeBanner(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), AdBannerView {
    @JvmField
    val nativeAdView: NativeAdView
    @JvmField
    var loading = false
    @JvmField
    var destroyed = false
    @JvmField
    var lastLoadTime = 0L
    var nativeAd: NativeAd? = null
    val adTag: String?

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.native_banner_view, this, true)
        nativeAdView = root.findViewById(R.id.nativeAdView)
        // Index 0 of the AdStyleable.attrs values gives adTag, which is null when the layout sets
        // none. The TypedArray is recycled once it has been read.
        val styledAttrs = context.obtainStyledAttributes(attrs, AdStyleable.attrs, 0, 0)
        adTag = styledAttrs.getString(0)
        styledAttrs.recycle()
    }

    override fun setAdEnabled(enabled: Boolean) {
        if (!enabled) {
            nativeAdView.visibility = View.GONE
            return
        }
        // A lastLoadTime of zero means no load is recorded, so the first enabled call loads.
        // Otherwise more than 60000 ms must have passed, e.g. 61 s after a load, and no request
        // may be in flight.
        if ((lastLoadTime == 0L || System.currentTimeMillis() - lastLoadTime > 60000) && !loading) {
            loadAd()
        }
    }

    fun loadAd() {
        // With a_2.a null nothing is requested and loading is left unchanged.
        val provider = a_2.a ?: return
        loading = true
        val callback = AdLoadCallback(this, 1)
        AdLoader.Builder(context, provider.config.nativeAdLayer)
            .forNativeAd(callback)
            .withAdListener(callback)
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** Shows ad in view, in the colours of the remote banner config. */
    fun populateNativeAdView(ad: NativeAd, view: NativeAdView) {
        // The previous ad is destroyed before the new one replaces it, so the view holds one ad at
        // a time.
        nativeAd?.destroy()
        nativeAd = ad
        val headline = view.findViewById<TextView>(R.id.adHeadline)
        val body = view.findViewById<TextView>(R.id.adBody)
        val action = view.findViewById<Button>(R.id.adCallToAction)
        val icon = view.findViewById<ImageView>(R.id.adIcon)
        headline.text = ad.headline
        body.text = ad.body
        action.text = ad.callToAction
        icon.setImageDrawable(ad.icon?.drawable)
        // The bannerConfig of a_2.a wins over the one inside its config. When both are null, or
        // a_2.a is null, the layout's own colours stay.
        a_2.a?.let { it.bannerConfig ?: it.config.bannerConfig }?.let { look ->
            view.setBackgroundColor(look.bgColor)
            headline.setTextColor(look.titleColor)
            body.setTextColor(look.contentColor)
            action.setTextColor(look.actionColor)
            action.setBackgroundColor(look.actionBgColor)
        }
        // The asset views are registered with the NativeAdView before setNativeAd, so the SDK can
        // tie them to the ad.
        view.headlineView = headline
        view.bodyView = body
        view.callToActionView = action
        view.iconView = icon
        view.setNativeAd(ad)
        view.visibility = View.VISIBLE
    }

    override fun destroy() {
        destroyed = true
        loading = false
        nativeAd?.destroy()
        nativeAd = null
        nativeAdView.destroy()
    }
}
