/*
 * Lets the user turn call flash on or off, pick one of three flash patterns and hold a preview
 * view to test the chosen pattern. initData builds the pattern controller and two permission
 * requesters, wires the listeners, restores the switch from the "call.flash" preference and the
 * pattern from FlashContact, and closes the screen when the torch check fails. The chosen pattern
 * lives only in the selected state of icon1, label1 and label2: setFlashType writes it and
 * flashMode reads it back. enableFlash saves the switch state and asks for camera permission first
 * when turning it on.
 */
package com.rendanex.ui.flash

import android.Manifest
import android.content.SharedPreferences
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import app.base2.BaseActivity
import app.base2.DialogBuilder
import ui.binding.ToggleBinding
import com.rendanex.model.FlashContact
import com.rendanex.myphotodialer.dialcolor.R
import contract.ResultContract
import flash.FlashPattern as FlashPatternController
import app.background.ResultCallback as ConfirmClickListener
import app.click.handlers.ClickDispatcher
import flashtasks.FlashContactTask as ContactCountCallback
import permissioncheck.PermissionChecker as PermissionHelper
import flash.FlashClickListener
import flash.FlashPermissionCallback
import app.preview2.TaggedHandler as CancelClickListener
import app.preview2.ToggleListener as SwitchChangeListener
import permissionrequest.PermissionRequester.request as createPermissionRequester
import logging.Log2 as PrefsUtil
import app.tags.TaggedHolder
import requester.ContactRequester as PermissionRequester
import g0.g_2 as CallbackDispatcher

class FlashAlertActivity : BaseActivity<ToggleBinding>(), View.OnClickListener, View.OnTouchListener {
    /**
     * Both requesters are lateinit and only assigned in initData, so onClick or enableFlash
     * reaching them earlier would throw UninitializedPropertyAccessException.
     */
    lateinit var contactRequester: PermissionRequester
    lateinit var cameraRequester: PermissionRequester
    /**
     * Stays null until initData; setFlashType and onTouch use safe calls, so they skip the
     * controller until then.
     */
    var flashController: FlashPatternController? = null
    /**
     * Registered as a property initializer because registerForActivityResult has to be called
     * before the activity reaches STARTED.
     */
    val resultLauncher = registerForActivityResult(ResultContract(5), CallbackDispatcher(3, this))

    override fun getAdBannerIds(): IntArray? {
        return intArrayOf(R.id.nativeBanner)
    }

    /**
     * Returns true when back is taken over here. A switch that is off with a contact option
     * selected asks to enable flash. A switch that is on with neither option selected asks to pick
     * one. Otherwise an interstitial is shown when isAdPositionBackward is set. For example,
     * switch off and icon2 selected shows the first dialog and returns true.
     */
    public override fun shouldExitOnBack(): Boolean {
        val dataBinding: ToggleBinding = getBinding()
        if (!dataBinding.toggle.isChecked && (dataBinding.icon2.isSelected || dataBinding.contactStatusIcon.isSelected)) {
            val builder: DialogBuilder = DialogBuilder(this)
            builder.setMessage(R.string.msg_ask_enable_call_flash)
            builder.setPositiveButton(android.R.string.ok, FlashClickListener(this))
            builder.setNegativeButton(
                android.R.string.cancel,
                com.google.android.material.datepicker.h_2(4, this)
            )
            builder.create().show()
            return true
        }
        if (!dataBinding.icon2.isSelected && !dataBinding.contactStatusIcon.isSelected && dataBinding.toggle.isChecked) {
            val dialog: DialogBuilder = DialogBuilder(this)
            dialog.setMessage(R.string.msg_select_contact_for_flash)
            dialog.setPositiveButton(
                android.R.string.ok,
                ConfirmClickListener(9, this)
            )

            dialog.setNegativeButton(
                android.R.string.cancel,
                CancelClickListener(6, this)
            )
            dialog.create().show()
            return true
        }
        if (isAdPositionBackward) {
            // adManager is force-unwrapped, so it must be non-null whenever isAdPositionBackward
            // is true.
            adManager!!.showInterstitial(this, FlashClickListener(this))
            return true
        }
        return false
    }

    override fun initView() {
        binding = ToggleBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The main-looper Handler makes the controller's posted pulse steps run on the UI thread.
        flashController = FlashPatternController(this, Handler(mainLooper))
        // Both requesters send the settings path to openPermissionSetting and their results to a
        // FlashPermissionCallback tagged 0 for camera and 1 for contacts.
        cameraRequester = createPermissionRequester(
            this, arrayOf(Manifest.permission.CAMERA),
            null,
            this::openPermissionSetting,
            FlashPermissionCallback(this, 0), 3
        )
        contactRequester = createPermissionRequester(
            this,
            arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS),
            null,
            this::openPermissionSetting,
            FlashPermissionCallback(this, 1), 5
        )
        val dataBinding: ToggleBinding = getBinding()
        dataBinding.icon1.setOnClickListener(this)
        dataBinding.label2.setOnClickListener(this)
        dataBinding.label1.setOnClickListener(this)
        dataBinding.row1.setOnClickListener(this)
        dataBinding.previewIncoming.setOnTouchListener(this)
        // The switch is restored before its listener is attached at the next step, so restoring
        // the saved value does not fire the change listener and write the preference again.
        dataBinding.toggle.isChecked =
            (TaggedHolder.getInstance()!!.value as SharedPreferences).getBoolean("call.flash", false)
        dataBinding.toggle.setOnCheckedChangeListener(SwitchChangeListener(this, 3))

        dataBinding.row2.setOnClickListener(ClickDispatcher(17, this))
        dataBinding.icon2.isSelected = FlashContact.unKnowNumberEnable()
        setFlashType(FlashContact.currentFlashType())
        val executor = ContactCountCallback(this)
        runTaskOnce("count_contact", executor)
        // Close the screen when the device has no usable camera flash
        val cameraInfo = flashController!!.torch
        if (cameraInfo.J as CameraManager? != null && !(cameraInfo.I as String).isEmpty()) {
            return
        }

        Toast.makeText(this, R.string.msg_no_support_flash, Toast.LENGTH_SHORT)
            .show()

        finish()
    }

    /**
     * Maps the tapped view to an action: the contact container requests contacts permission, and
     * the Normal, Warning and Emer labels pick patterns 1, 2 and 3.
     */
    override fun onClick(view: View?) {
        if (view == null) {
            return
        }
        if (view.id == R.id.containerContact) {
            contactRequester.requestPermission()
            return
        }
        if (view.id == R.id.tvFlashNormal) {
            setFlashType(1)
            return
        }
        if (view.id == R.id.tvFlashWarning) {
            setFlashType(2)
            return
        }
        if (view.id == R.id.tvFlashEmer) {
            setFlashType(3)
        }
    }

    /**
     * Keeps exactly one pattern view selected for 1 to 3, then saves the type and passes it to the
     * controller. For example, setFlashType(2) selects only label1. Any other value clears all
     * three views but is still saved and applied.
     */
    fun setFlashType(flashType: Int) {
        val binding = getBinding<ToggleBinding>()
        binding.icon1.isSelected =
            (flashType == 3)
        binding.label1.isSelected =
            (flashType == 2)
        binding.label2.isSelected =
            (flashType == 1)
        FlashContact.updateContact(0, flashType)
        flashController?.setPattern(flashType)
    }

    /**
     * Reverses setFlashType. icon1 gives 3 and label1 gives 2, and anything else falls back to 1,
     * so a saved type outside 1 to 3 reads back as 1.
     */
    val flashMode: Int
        get() {
            val dataBinding: ToggleBinding = getBinding()
            if (dataBinding.icon1.isSelected) {
                return 3
            }
            if (dataBinding.label1.isSelected) {
                return 2
            }
            return 1
        }

    /**
     * Without the flash feature it only shows a toast and writes nothing. Turning off always
     * writes false. Turning on writes true only when camera permission is already held; otherwise
     * it asks for permission and leaves the preference unchanged.
     */
    fun enableFlash(enable: Boolean) {
        Log.d("FlashAlertActivity", "enableFlash: $enable")
        if (packageManager.hasSystemFeature("android.hardware.camera.flash")) {
            if (enable) {
                if (PermissionHelper.hasPermissions(this, "android.permission.CAMERA")) {
                    PrefsUtil.putBoolean(TaggedHolder.getInstance()!!.value as SharedPreferences, "call.flash", true)
                    return
                }
                cameraRequester.requestPermission()
                return
            }
            PrefsUtil.putBoolean(TaggedHolder.getInstance()!!.value as SharedPreferences, "call.flash", false)
            return
        }
        Toast.makeText(this, R.string.msg_no_support_flash, Toast.LENGTH_SHORT).show()
    }

    // Preview the selected flash pattern while the view is pressed
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // ACTION_CANCEL is handled like ACTION_UP, so the pulse still stops and the alpha is
        // restored when a parent takes over the gesture.
        if (event != null) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                v?.alpha = 0.5f
                flashController?.startPulse()
            } else if (event.action == MotionEvent.ACTION_UP) {
                v?.alpha = 1F
                flashController?.stopPulse()
            } else if (event.action == MotionEvent.ACTION_CANCEL) {
                v?.alpha = 1F
                flashController?.stopPulse()
            }
        }
        // Consuming every event keeps this view receiving the ACTION_UP that stops the pulse.
        return true
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
