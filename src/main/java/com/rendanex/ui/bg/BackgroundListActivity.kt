/*
 * Lists downloadable backgrounds in three tabs, and a BackgroundListFragment in R.id.frm shows the
 * tab's filter type. The tab choice is saved under "last.bg.tab" and restored on the next launch.
 * Picking a background shows a progress dialog while ResourceLoader downloads it. When the path
 * arrives, image backgrounds go to CropActivity through settingsLauncher, and the rest go through
 * an interstitial to StyleApplyListener. selectedBg is replayed through onAdsReady once a rewarded
 * ad grants its reward. A contact-cover button loads the contact's photo with Glide.
 */
package com.rendanex.ui.bg

import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import app.background.BackgroundActivityActions
import app.background.BackgroundCoverCallback
import app.background.BackgroundListFragment
import app.background.BackgroundListListener
import app.background.ContactUploadListener
import app.background.PickerResultHandler
import app.base2.BaseActivity
import com.bumptech.glide.Glide
import com.rendanex.model.Bg
import android.content.Intent
import app.background.StyleApplyListener
import app.resource.GetBackgroundListener
import com.rendanex.myphotodialer.dialcolor.R
import ui.binding.ThreeTextBinding
import app.resource.GetBackgroundDialog
import contract.ResultContract
import app.resources.ResourceLoader
import app.tags.TaggedHolder
import logging.Log2
import android.widget.Toast
import com.google.android.gms.internal.ads.R9_2

class BackgroundListActivity : BaseActivity<ThreeTextBinding>(),
    BackgroundListListener,
    View.OnClickListener {
    /**
     * This is set in initData, and getBgLoader creates it on demand if it is still null.
     */
    private var bgLoader: ResourceLoader? = null
    var forDialer = false
    var contactId = 0L
    var progressDialog: GetBackgroundDialog? = null

    /**
     * onAdsReady re-runs the item click for this background, so it must hold the item being
     * unlocked.
     */
    var selectedBg: Bg? = null
    /**
     * The tab is 1, 2 or 3, and it is also the filter type passed to the fragment.
     */
    var currentTab = 1

    /**
     * The launchers are registered as property initializers so registration happens before the
     * activity is started, as registerForActivityResult requires.
     */
    val permissionsLauncher = registerForActivityResult(ResultContract(
        5), PickerResultHandler(this, 0))

    val settingsLauncher = registerForActivityResult(ResultContract(
        5), PickerResultHandler(this, 1))

    val pickImageLauncher = registerForActivityResult(ResultContract(
        3), PickerResultHandler(this, 2))

    override fun initView() {
        binding = ThreeTextBinding.inflate(layoutInflater)
    }

    override fun initData() {
        forDialer = ( getIntent().getBooleanExtra("arg_for_dialer", false));
        contactId = ( getIntent().getLongExtra("arg_contact_id", 0));
        val loader = ResourceLoader()
        loader.context = this
        bgLoader = loader
        binding!!.primaryText.setOnClickListener(this)
        binding!!.secondaryText.setOnClickListener(this)
        binding!!.tertiaryText.setOnClickListener(this)

        binding!!.button.setOnClickListener(this)
        // For example, forDialer false with contactId 42 shows the cover button. The missing-extra
        // default of 0, or a dialer launch, hides it.
        val visibility = if (forDialer || contactId <= 0) View.GONE else View.VISIBLE
        binding!!.button.setVisibility(visibility)

        val pref = TaggedHolder.getInstance()!!.value as SharedPreferences
        currentTab = pref.getInt("last.bg.tab", 1)
        // The fragment is added only when frm is empty. After recreation the fragment manager
        // restores the old one, and a second add would stack another list on top.
        if (supportFragmentManager.findFragmentById(R.id.frm) == null) {
            showFilterFragment(this, currentTab)
        }

        // Stored tab 1 selects the primary text and 2 the secondary. Any other value, including 3,
        // selects the tertiary text.
        val tabView = when (currentTab) {
            1 -> binding!!.primaryText
            2 -> binding!!.secondaryText
            else -> binding!!.tertiaryText
        }
        tabView.setSelected(true)
    }

    override fun shouldExitOnBack(): Boolean {
        if (isAdPositionBackward) {
            adManager!!.showInterstitial(this, BackgroundActivityActions(this))
            return true
        } else {
            return false
        }
    }

    override fun onAdsReady() {
        if (selectedBg != null) {
            onBackgroundItemClick(selectedBg!!)
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            val rootLl = binding!!.row
            // Every child of row is cleared before the clicked view is marked, so just one tab
            // stays highlighted.
            for (i in 0..<rootLl.childCount) {
                val childAt = rootLl.getChildAt(i)
                childAt.setSelected(false)

            }
            v.setSelected(true)
            val id = v.getId()
            // Each tab switches the filter and saves its number, so initData reopens the same tab
            // next time.
            if (id == R.id.tvImage) {
                changeFilterType(1, null)
                Log2.putInt(TaggedHolder.getInstance()!!.value as SharedPreferences, "last.bg.tab", 1)
            } else if (id == R.id.tvVideo) {
                changeFilterType(2, null)
                Log2.putInt(TaggedHolder.getInstance()!!.value as SharedPreferences, "last.bg.tab", 2)
            } else if (id == R.id.tvShader) {
                changeFilterType(3, null)
                Log2.putInt(TaggedHolder.getInstance()!!.value as SharedPreferences, "last.bg.tab", 3)
            } else if (id == R.id.btn_user_contact_cover) {
                // For contactId 42 this gives the contacts content URI with "/42" appended, which
                // Glide loads as a drawable.
                val contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId.toString())
                Glide.with(this)
                    .asDrawable()
                    .load(contactUri)
                    .into(BackgroundCoverCallback(this))
            }
        }
    }

    fun changeFilterType(type: Int, category: String?) {

        Log2.log(type, "changeFilterType: ", "BackgroundListActivity")
        this.currentTab = type

        // An added fragment is reused and reloaded. A new one is added only while resumed, because
        // committing after the state has been saved throws IllegalStateException.
        val fragment = supportFragmentManager.findFragmentById(R.id.frm)
        if (fragment != null && fragment.isAdded()) {
            val fragment2 = fragment as BackgroundListFragment
            fragment2.filterType = type
            fragment2.filterCategory = category
            val bind =  fragment2.binding
            if (bind !=null ){
                // The fab is shown only on the image tab, type 1.
                bind.fab.visibility = if (type == 1) View.VISIBLE else View.GONE
            }
            fragment2.loadBackgrounds()
        } else if (isResumed) {
            showFilterFragment(this, type)
        }
    }

    /**
     * The unlock dialog's watch-ad choice: once the rewarded ad has granted its reward and closed,
     * the stored background is picked again (onAdsReady).
     */
    fun unlockProItem() {
        adManager!!.showReward(this, object : ads.AdProvider {
            override fun onRewardEarned(reward: R9_2) {
                // The flag lets onFinish tell a completed reward from an ad closed early.
                rewardPending = true
            }

            override fun onFinish() {
                if (rewardPending) {
                    // The flag is reset before replaying, so a later onFinish cannot unlock the
                    // item twice.
                    rewardPending = false
                    onAdsReady()
                }
            }

            override fun onRewardNotReady() {
                // When no ad is ready, only a toast appears, and selectedBg is not replayed.
                Toast.makeText(this@BackgroundListActivity, R.string.msg_ad_not_ready, Toast.LENGTH_SHORT).show()
            }
        })
    }

    fun getBgLoader(): ResourceLoader {
        // This returns the loader from initData, or builds and stores one with this context if
        // none exists yet.
        return bgLoader ?: ResourceLoader().also {
            it.context = this
            bgLoader = it
        }
    }

    fun onBackgroundItemClick(bg: Bg) {
        Log.d("BackgroundListActivity", "onBackgroundItemClick: ")
        // The listener receives the downloaded file path, and the branch below picks the route by
        // bg.type.
        progressDialog = GetBackgroundDialog(this, GetBackgroundListener { path ->
            // Images go through cropping first; the others are returned after the interstitial.
            if (bg.type == 1) {
                val intent = Intent(this, CropActivity::class.java)
                intent.putExtra("arg_path", path)
                settingsLauncher.launch(intent)
            } else {
                adManager!!.showInterstitial(this, StyleApplyListener(this, path, bg))
            }
        })
        // The dialog is created and shown before the download starts, so it is on screen while the
        // loader works.
        progressDialog!!.create()
        progressDialog!!.show()
        getBgLoader().downloadBg(bg, ContactUploadListener(this))
    }

    companion object {
        const val DEFAULT_TAB: Int = 0

        /**
         * The fragment is built with the filter type and a null category as arguments. It uses add
         * rather than replace, so callers must call this only when frm holds no fragment.
         */
        fun showFilterFragment(activity: BackgroundListActivity, type: Int) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            val fragment: Fragment = BackgroundListFragment()
            val args = Bundle()
            args.putInt("arg_filter_type", type)
            args.putString("arg_filter_category", null)
            fragment.setArguments(args)
            transaction.add(R.id.frm, fragment)
            transaction.commit()
        }
    }
}
