/*
 * Shows call posters in a three-column grid once contact permissions are held, and opens a caller
 * preview for a chosen poster. initData builds the permission requester, then the adapter that is
 * given this activity's posters list, then the grid and a click store for btnEdit, and finally
 * either loads at once or asks for READ_CONTACTS and WRITE_CONTACTS. Loading goes through
 * runTaskOnce with pendingPosition. selectPoster records the position and launches the preview,
 * and its result goes to a PosterListListener.
 */
package com.rendanex.ui.poster

import android.Manifest
import android.content.Intent
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import app.base2.BaseActivity
import com.rendanex.model.AnswerButton
import com.rendanex.model.CallPoster
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.caller.CallerPreviewActivity
import contract.ResultContract
import ui.binding.RecyclerListBinding2
import display.DisplayUtils
import handlers.ClickHandler
import permissioncheck.PermissionChecker
import permissionrequest.PermissionRequester
import poster.list.PosterAdapter
import poster.list.PosterListListener
import poster.list.PosterLoader
import poster.list.PosterSpanSizeLookup
import app.tags.FragmentStore
import requester.ContactRequester

class CallPosterListActivity : BaseActivity<RecyclerListBinding2>() {

    /**
     * Passed to PosterLoader by loadContacts; nothing in this class moves it off 0.
     */
    var pendingPosition: Int = 0


    companion object {
        const val INITIAL_VALUE = 0
    }

    val clickHandler = ClickHandler().apply { activity = this@CallPosterListActivity }
    /**
     * Given to the adapter in initData and indexed by selectPoster, so both read the same list
     * object.
     */
    val posters: ArrayList<CallPoster> = ArrayList()
    lateinit var contactRequester: ContactRequester

    override fun shouldExitOnBack(): Boolean {
        // Only when isAdPositionBackward holds is an interstitial shown and true returned.
        // Otherwise back proceeds with false and no ad.
        if (isAdPositionBackward()) {
            adManager!!.showInterstitial(this, com.bumptech.glide.h_2(13, this))
            return true
        }
        return false
    }

    override fun initView() {
        val view = layoutInflater.inflate(R.layout.activity_poster_list, null, false)
        binding = RecyclerListBinding2.bind(view)
    }


    lateinit var posterAdapter: PosterAdapter

    override fun initData() {
        // Both contact permissions are asked for together. A grant calls loadContacts and a denial
        // calls openPermissionSetting, so loading takes the same path whether permission was
        // already held or was just given.
        contactRequester = PermissionRequester.request(
            this,
            arrayOf(
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS
            ),
            null,
            this::openPermissionSetting,
            this::loadContacts,
            6
        )

        posterAdapter = PosterAdapter(this).apply {
            this.posters = this@CallPosterListActivity.posters
            this.answerButton = AnswerButton.style
            val widthScreen =
                DisplayUtils.getScreenSize(this@CallPosterListActivity).width

            // Each cell keeps the screen's aspect ratio across a third of the width less 22 dp.
            // For example, with width 1080, height 2340 and 66 px for 22 dp: (1080 − 66) / 3 =
            // 338, then 338 × 2340 / 1080 ≈ 732.
            itemHeight = (widthScreen - DisplayUtils.dpToPx(this@CallPosterListActivity, 22)) / 3 *
                    DisplayUtils.getScreenSize(this@CallPosterListActivity).height / widthScreen

            Log.d("Adapter", ": ${widthScreen.toFloat() / DisplayUtils.getScreenSize(this@CallPosterListActivity).height}")

        }

        binding.recyclerView.adapter = posterAdapter

        val gridLayoutManager = GridLayoutManager(this, 3)
        // PosterSpanSizeLookup decides how many of the 3 spans each item occupies.
        gridLayoutManager.spanSizeLookup = PosterSpanSizeLookup(this)
        binding.recyclerView.layoutManager = gridLayoutManager

        val fragmentStore = FragmentStore(binding.recyclerView)
        fragmentStore.listener = PosterListListener(this)
        // Only the btnEdit id is registered with the store, alongside PosterListListener.
        fragmentStore.ids = intArrayOf(R.id.btnEdit)


        // The requester built above is used only when a permission is missing; its grant callback
        // then reaches loadContacts.
        if (PermissionChecker.hasPermissions(
                this,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS
            )
        ) {
            loadContacts()
        } else {
            contactRequester.requestPermission()
        }
    }

    fun loadContacts() {
        // Both callers, initData and the permission grant, pass the same "load_contact" key to
        // runTaskOnce.
        runTaskOnce("load_contact", PosterLoader(this, pendingPosition))
    }

    val resultLauncher = registerForActivityResult(ResultContract(5), PosterListListener(this))

    var selectedPosition: Int = 0
    fun selectPoster(position: Int) {
        selectedPosition = position
        // selectedPosition is stored before the bounds check, so an out-of-range position is kept
        // even though nothing is launched.
        val contact = posters.getOrNull(position) ?: return
        val intent = Intent(this, CallerPreviewActivity::class.java).apply {
            putExtra("arg_contact", contact)
        }
        resultLauncher.launch(intent)
    }
}
