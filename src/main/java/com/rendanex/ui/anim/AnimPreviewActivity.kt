/*
 * Previews the page transition selected in the stored config. The theme is chosen from the config
 * and set before the layout is inflated. The pager gets a transformer built from the configured
 * animation value, and three buttons share one listener class, each with its own index. initView
 * must run before applyInsets and initData, because both force-unwrap binding.
 */
package com.rendanex.ui.anim

import animation.AnimClickListener
import animation.AnimPagerAdapter
import app.base2.BaseActivity
import com.rendanex.model.Config
import databinding.ActivityAnimPreviewBinding
import androidx.core.graphics.Insets as SystemInsets
import app.tags.TaggedHolder
import transformer.PageTransformers

class AnimPreviewActivity : BaseActivity<ActivityAnimPreviewBinding>() {

    override fun initView() {
        // A stored theme of 2 selects the light dialer style, and any other value selects dark.
        // setTheme comes before inflate so the inflated views resolve that theme's attributes.
        val theme =
            if (Config.getConfig().theme == 2) com.rendanex.myphotodialer.dialcolor.R.style.DialerTheme_Light else com.rendanex.myphotodialer.dialcolor.R.style.DialerTheme_Dark
        setTheme(theme)
        binding = ActivityAnimPreviewBinding.inflate(layoutInflater)
    }

    override fun applyInsets(
        bottomInsets: SystemInsets?,
        topInsets: SystemInsets?
    ) {
        // Only the bottom padding takes the navigation inset, and the top inset goes to the pager
        // below. Both inset arguments are force-unwrapped, so a null one throws.
        binding!!.container.setPadding(
            binding!!.container.paddingLeft,
            binding!!.container.paddingTop,
            binding!!.container.paddingRight,
            bottomInsets!!.bottom
        )
        binding!!.viewPager.setPadding(
            binding!!.viewPager.paddingLeft,
            topInsets!!.top,
            binding!!.viewPager.paddingRight,
            binding!!.viewPager.paddingBottom
        )
    }

    override fun initData() {
        binding!!.viewPager.setAdapter(AnimPagerAdapter(this))
        // This keeps up to three pages on each side of the current one attached, so the
        // transformer can animate neighbouring pages.
        binding!!.viewPager.offscreenPageLimit = 3
        // The pager opens on item 1 with no smooth scroll, so no transition plays on entry.
        binding!!.viewPager.setCurrentItem(1, false)
        val pageTransformer = PageTransformers.create(Config.getConfig().animation)
        binding!!.viewPager.setPageTransformer(pageTransformer)
        binding!!.btnSlideEff.setOnClickListener(AnimClickListener(this, 0))
        binding!!.btnOpTheme.setOnClickListener(AnimClickListener(this, 1))
        binding!!.btnGuide.setOnClickListener(AnimClickListener(this, 2))
    }

    override fun shouldExitOnBack(): Boolean {
        // Returning true means the interstitial path takes over the exit, and false leaves the
        // default back handling.
        if (isAdPositionBackward) {
            adManager!!.showInterstitial(this, TaggedHolder(25, this))
            return true
        } else {
            return false
        }
    }

    companion object {
        const val DEFAULT_PAGE: Int = 0
    }
}
