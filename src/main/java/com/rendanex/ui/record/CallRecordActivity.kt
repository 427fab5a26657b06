/*
 * Builds the recording settings screen in initView and wires it in initData. initData creates the
 * two permission requesters, restores the switch from shared preferences and hooks up both rows.
 * The lambda given to contactRequester launches RecordContactActivity through contactLauncher. The
 * microphone requester gets enableAutoRecord, which turns the switch on, stores the flag and may
 * show the accessibility dialog. Both requesters are lateinit and set only in initData, so nothing
 * may use them before it runs.
 */
package com.rendanex.ui.record

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import app.background.ResultCallback
import app.base2.BaseActivity
import app.base2.DialogBuilder
import app.click.handlers.ClickDispatcher
import app.tags.TaggedHolder
import com.rendanex.myphotodialer.dialcolor.R
import contract.ResultContract
import logging.Log2 as PrefsUtil
import permissioncheck.PermissionChecker
import permissionrequest.PermissionRequester
import recordtasks.RecordContactTask
import requester.ContactRequester
import ui.binding.CallRecordBinding

/**
 * Call recording settings: the auto-record switch ("call.auto.record", which needs the microphone
 * permission), the contacts whose calls are recorded (RecordContactActivity; the row shows their
 * count); turning recording on offers the accessibility guide (CallRecordPermissionActivity) until
 * it was allowed.
 */
class CallRecordActivity : BaseActivity<CallRecordBinding>() {
    /**
     * Set in initData for RECORD_AUDIO despite its ContactRequester type. Reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var callRecordRequester: ContactRequester
    lateinit var contactRequester: ContactRequester

    // Kinds other than those g_2 names count the chosen contacts again once the picker returns.
    val contactLauncher = registerForActivityResult(ResultContract(5), g0.g_2(8, this))

    /**
     * Only the nativeBanner view is reported as an ad banner slot.
     */
    override fun getAdBannerIds(): IntArray? = intArrayOf(R.id.nativeBanner)

    override fun initView() {
        binding = CallRecordBinding.inflate(layoutInflater)
    }

    override fun initData() {
        callRecordRequester = PermissionRequester.request(
            this, arrayOf(Manifest.permission.RECORD_AUDIO), null, this::openPermissionSetting,
            { enableAutoRecord() }, 2
        )
        contactRequester = PermissionRequester.request(
            this, arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS), null,
            this::openPermissionSetting,
            { contactLauncher.launch(Intent(this, RecordContactActivity::class.java)) }, 5
        )
        // The !! throws if the holder instance is missing, and its value must be the
        // SharedPreferences or the cast fails. For example, a stored true with the microphone
        // permission since revoked shows the switch off.
        val prefs = TaggedHolder.getInstance()!!.value as SharedPreferences
        // Stored on only while the permission is still granted.
        binding.autoRecordSwitch.isChecked = prefs.getBoolean("call.auto.record", false) && hasRecordPermission()
        binding.autoRecordRow.setOnClickListener(ClickDispatcher(21, this))
        binding.contactRow.setOnClickListener { contactRequester.requestPermission() }
        runTaskOnce("count_contact", RecordContactTask(this))
    }

    fun hasRecordPermission(): Boolean = PermissionChecker.hasPermissions(this, Manifest.permission.RECORD_AUDIO)

    /**
     * Sets the switch and stores call.auto.record as true before allow.accessibility is checked.
     * The dialog appears only while that flag is false or absent, and its OK button goes to
     * ResultCallback kind 12.
     */
    fun enableAutoRecord() {
        binding.autoRecordSwitch.isChecked = true
        val prefs = TaggedHolder.getInstance()!!.value as SharedPreferences
        PrefsUtil.putBoolean(prefs, "call.auto.record", true)
        if (!prefs.getBoolean("allow.accessibility", false)) {
            val builder = DialogBuilder(this)
            builder.setMessage(R.string.msg_allow_accessibility)
            builder.setPositiveButton(android.R.string.ok, ResultCallback(12, this))
            builder.create().show()
        }
    }

    /**
     * Returns true when the interstitial path takes over. The screen then finishes only from the
     * ad's completion callback, and adManager!! throws if no manager is set at that point.
     * Otherwise returns false.
     */
    override fun shouldExitOnBack(): Boolean {
        if (isAdPositionBackward) {
            adManager!!.showInterstitial(this) { finish() }
            return true
        }
        return false
    }

    companion object {
        const val DEFAULT_FORMAT: Int = 0
    }
}
