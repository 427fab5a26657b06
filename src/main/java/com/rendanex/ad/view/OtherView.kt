/*
 * Inflates other_view and stays hidden until an app is shown. On each attach it asks OtherFactory,
 * set up with the application context, to show an app in it. fill then loads that app's images and
 * reveals the view. openStore opens the store page of a given package.
 */
package com.rendanex.ad.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ads.view.OtherViewClickListener
import app.ads.view.RoundOutlineProvider
import com.bumptech.glide.Glide
import com.rendanex.ad.other.OtherFactory
import com.rendanex.ad.other.OtherItem
import com.rendanex.myphotodialer.dialcolor.R

/**
 * Promotes one of the maker's other apps from the "other apps" list, in rounded corners; a click
 * opens its store page. packageName starts as this app's (never suggested) and is then the shown app's.
 */
class OtherView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    @JvmField
    var packageName: String = context.packageName
    /**
     * This is 8 dp in pixels, e.g. 16 px at density 2.
     */
    @JvmField
    var cornerRadius: Float = 8 * resources.displayMetrics.density
    val imgBanner: ImageView
    val imgIcon: ImageView
    val tvName: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.other_view, this, true)
        imgBanner = findViewById(R.id.imgOtherBanner)
        imgIcon = findViewById(R.id.imgOtherIcon)
        tvName = findViewById(R.id.tvOtherName)
        outlineProvider = RoundOutlineProvider(0, 0, 0, 0, this)
        // Clipping to the outline from RoundOutlineProvider is what cuts the banner and icon to
        // its shape.
        clipToOutline = true
        setOnClickListener(OtherViewClickListener(this, DEFAULT_TYPE))
        visibility = GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        OtherFactory.init(context.applicationContext).show(this)
    }

    fun fill(item: OtherItem) {
        packageName = item.pkg
        // The name shown is the package name itself.
        tvName.text = item.pkg
        // An empty banner or icon address skips the load, so that image keeps whatever it showed
        // before.
        if (item.banner.isNotEmpty()) Glide.with(this).load(item.banner).into(imgBanner)
        if (item.icon.isNotEmpty()) Glide.with(this).load(item.icon).into(imgIcon)
        visibility = VISIBLE
    }

    fun openStore(pkg: String) {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an activity.
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(market)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
