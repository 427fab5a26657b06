/*
 * Previews the dialer over a live background: a BgLiveFragment in frmContLive shows the
 * background, and two buttons let the user change it. The background button opens
 * BackgroundListActivity through an activity-result launcher, and the theme button opens
 * ExitThemeDialog with the current theme. A successful background pick calls
 * onLiveVisibilityChanged(3), which shows the header and starts the fragment's optimize pass.
 * initView must set the theme before it inflates the binding.
 */
package com.rendanex.ui.dialer

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.Insets
import app.base2.BaseActivity
import com.rendanex.model.Config
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.bg.BackgroundListActivity
import com.rendanex.ui.style.BgLiveFragment
import ui.binding.FragmentHostBinding
import app.dialog.ExitThemeDialog
import live.LiveBackgroundListener
import app.preview2.ThemeSelectionCallback as ThemeChoiceListener
import app.tags.StatusPanel

class DialerPreviewActivity :
    BaseActivity<FragmentHostBinding>(),
    View.OnClickListener,
    LiveBackgroundListener {

    /**
     * Registered as a property initializer because AndroidX requires launchers to be registered
     * before the activity reaches STARTED. Every result is forwarded first, whatever its code.
     */
    private val backgroundPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // g0.g_2 kind 1 saves the picked background as the dialer's and reloads the live view.
            g0.g_2(1, this).onActivityResult(result)
            // A cancelled pick leaves the header and the live fragment as they were.
            if (result.resultCode == RESULT_OK) {
                onLiveVisibilityChanged(3)
            }
        }

    /**
     * Returning true means back is handled here: when isAdPositionBackward is set, finish runs
     * only from the interstitial's callback. False leaves back to the base class. The adManager!!
     * call throws if the flag is set while adManager is null.
     */
    override fun shouldExitOnBack(): Boolean {
        if (isAdPositionBackward) {
            adManager!!.showInterstitial(this) { finish() }
            return true
        }
        return false
    }

    /**
     * State 3 is the only value that shows the header, and only when a BgLiveFragment sits in
     * frmContLive; with state 3 and no fragment, the header keeps its current visibility. Any
     * other state hides it.
     */
    override fun onLiveVisibilityChanged(state: Int) {
        if (state == 3) {
            val fragment =
                supportFragmentManager.findFragmentById(R.id.frmContLive) as BgLiveFragment?
            if (fragment != null) {
                this.binding.header.visibility = View.VISIBLE
                fragment.startOptimize(StatusPanel(this, 19, fragment))
            }
        } else {
            this.binding.header.visibility = View.GONE
        }
    }

    override fun initView() {
        // Theme 2 selects DialerTheme_Light, and any other value, 0 included, selects
        // DialerTheme_Dark.
        setTheme(
            when (Config.getConfig().theme) {
                2 -> R.style.DialerTheme_Light
                else -> R.style.DialerTheme_Dark
            }
        )
        binding = FragmentHostBinding.inflate(layoutInflater)
    }

    override fun applyInsets(navInsets: Insets, statusInsets: Insets) {
        // The status-bar inset pads the top of the fragment container, and the navigation inset
        // pads the bottom of the body.
        binding.fragmentContainer.setPadding(0, statusInsets.top,0,  0)
        binding.body.setPadding(0, 0,0,  navInsets.bottom)
    }

    override fun initData() {
        binding.btnOpBackground.setOnClickListener(this)
        binding.btnOpTheme.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                // Click handling matches btnOpBackground and btnOpTheme, which initData registers;
                // other ids fall through and do nothing.
                R.id.btnOpBackground -> {
                    val intent = Intent(this, BackgroundListActivity::class.java)
                    intent.putExtra("arg_for_dialer", true)
                    backgroundPickerLauncher.launch(intent)
                }
                R.id.btnOpTheme -> {
                    val titlePickerDialog = ExitThemeDialog(
                        this, ThemeChoiceListener(this),
                        Config.getConfig().theme
                    )
                    titlePickerDialog.show()
                }
            }
        }
    }
    companion object {
        /**
         * Always 0; DEFAULT_TYPE exposes it read-only.
         */
        private val defaultTab = 0
        /** The tab that the background launcher's result (g0.g_2 kind 1) starts from. */
        val DEFAULT_TYPE get() = defaultTab
    }

    /**
     * Only logs; nothing depends on the live background's lifecycle here.
     */
    override fun onLiveBgInitialized() {
        Log.d("DialerPreviewActivity", "onLiveBgInit")
    }

    override fun onLiveBgDestroyed() {
        Log.d("DialerPreviewActivity", "onLiveBgDestroy")
    }
}
