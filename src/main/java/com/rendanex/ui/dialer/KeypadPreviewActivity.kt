/*
 * Previews the dialer keypad. initData reads keypad_type and image_keypad_path from the
 * SharedPreferences held by TaggedHolder and puts either ImageKeypadFragment or DialpadFragment
 * into frmKeypad. The keypad, apply and default buttons share KeypadPreviewClickListener with
 * codes 0, 1 and 2. isDefaultStyle starts from the holder's isKeypadPromptDue and also changes
 * with the picker result; it decides whether back asks to apply the style first. The
 * KeypadPresenter key callbacks are empty, so key presses do nothing here.
 */
package com.rendanex.ui.dialer

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.graphics.Insets
import androidx.fragment.app.Fragment
import contract.ResultContract
import g0.g_2
import app.base2.BaseActivity
import app.base2.DialogBuilder
import callfragment.KeypadPresenter
import app.callspeaker.DialerGuideDialog
import com.rendanex.model.Config
import com.rendanex.myphotodialer.dialcolor.R
import databinding.KeypadPreviewBinding
import dialer.keypad.DialpadFragment
import dialer.keypad.ImageKeypadFragment
import live.LiveBackgroundListener
import app.preview.KeypadPreviewClickListener
import preview.PreviewDialogListener
import app.tags.TaggedHolder

class KeypadPreviewActivity : BaseActivity<KeypadPreviewBinding>(), LiveBackgroundListener,
    KeypadPresenter {
    // A keypad picked with RESULT_OK is shown and marks the style as changed (g_2 kind 2), so back
    // now asks before leaving.
    val backgroundPickerLauncher = registerForActivityResult(ResultContract<Any?>(5), g_2(2, this))
    /**
     * The apply-style prompt is checked before the ad. OK goes to PreviewDialogListener code 0,
     * and Cancel finishes without applying. A touch outside does not dismiss the dialog, but back
     * cancels it.
     */
    override fun shouldExitOnBack(): Boolean {
        if (!isDefaultStyle) {
            val alertBuilder = DialogBuilder(this)
            alertBuilder.setMessage(R.string.msg_apply_style)
            alertBuilder.cancelable = true
            alertBuilder.canceledOnTouchOutside = false
            alertBuilder.setPositiveButton(
                android.R.string.ok,
                PreviewDialogListener(this, 0)
            )
            alertBuilder.setNegativeButton(android.R.string.cancel) { finish() }
            val alert = alertBuilder.create()
            alert.show()
            return true
        }
        if (isAdPositionBackward) {
            adManager!!.showInterstitial(this) { finish() }
            return true
        }
        return false
    }

    fun onKeyboardShown() {}

    override fun onRequestMapStyleWithKeypad(act: Drawable?, i: Int) {
        Log.d("KeypadPreviewActivity", "onRequestMapStyleWithKeypad: ")
    }

    override fun usesBackspace(): Boolean {
        return true
    }

    override fun onInputChanged(text: String) {

    }

    override fun onKeyPressed(c: Char, view: View) {

    }

    override fun onLongPress(c: Char, view: View) {

    }

    override fun onKeyReleased(c: Char) {

    }

    override fun onKeyDown(c: Char) {
    }

    override fun onEmptyDelete() {
    }


    fun onKeypadHidden() {

    }

    fun onKeypadShown() {

    }

    /**
     * Stays true until initData reads the holder; false makes back show the apply prompt.
     */
    var isDefaultStyle = true
    var imagePath: String? = ""
    var keypadController: DialerGuideDialog? = null
    var keypadType = 0
    /**
     * Same theme choice as the dialer preview: theme 2 is Light and anything else is Dark.
     */
    override fun initView() {
        setTheme(
            when (Config.instance().theme) {
                2 -> R.style.DialerTheme_Light
                else -> R.style.DialerTheme_Dark
            }
        )
        binding = KeypadPreviewBinding.inflate(layoutInflater)
    }

    override fun applyInsets(navInsets: Insets, statusInsets: Insets) {
        binding.body.setPadding(0, 0,0,  navInsets.bottom)
    }

    override fun initData() {
        binding.btnKeypad.setOnClickListener(KeypadPreviewClickListener(this, 0))
        val tagged = TaggedHolder.getInstance()
        // The cast throws ClassCastException if the holder's value is not SharedPreferences.
        val prefs = tagged.value as SharedPreferences
        // With no stored key this falls back to defaultKeypadType 0, so a fresh install gets
        // DialpadFragment.
        keypadType = prefs.getInt("keypad_type", defaultKeypadType)
        imagePath = prefs.getString("image_keypad_path", "0")
        isDefaultStyle = !tagged.isKeypadPromptDue
        binding.tvApply.setOnClickListener(KeypadPreviewClickListener(this, 1))

        binding.btnDefault.setOnClickListener(KeypadPreviewClickListener(this, 2))
        supportFragmentManager.beginTransaction().apply {
            val fragment: Fragment
            // For example, keypad_type 1 with path p gives ImageKeypadFragment with arg_style_path
            // p and arg_preview false. Any other value, such as 0 or 2, gives DialpadFragment with
            // no arguments.
            if (keypadType == 1) {
                fragment = ImageKeypadFragment()
                val arg = Bundle()
                arg.putString("arg_style_path", imagePath)
                arg.putBoolean("arg_preview", false)
                fragment.arguments = arg
            } else {
                fragment = DialpadFragment() //Default

            }
            // replace removes whatever fragment frmKeypad already holds, so the container keeps a
            // single keypad.
            replace(R.id.frmKeypad, fragment)
            commit()
        }
    }

    /**
     * Colours only the keypad container's background, not the whole screen.
     */
    override fun setItemColor(color: Int) {
        binding.frmKeypad.setBackgroundColor(color)
    }

    companion object {
        /**
         * Public and fixed at 0; DEFAULT_TYPE returns the same value.
         */
        val defaultKeypadType = 0
        /** g0.g_2 kind 2 reads the default keypad type under this name. */
        val DEFAULT_TYPE get() = defaultKeypadType
    }


    /**
     * Logs under the DialerPreviewActivity tag, the same tag the dialer preview uses.
     */
    override fun onLiveBgInitialized() {
        Log.d("DialerPreviewActivity", "onLiveBgInit")
    }

    override fun onLiveBgDestroyed() {
        Log.d("DialerPreviewActivity", "onLiveBgDestroy")
    }

    /**
     * Intentionally a no-op, so live visibility changes do not affect the keypad preview.
     */
    override fun onLiveVisibilityChanged(state: Int) {

    }

    /**
     * Its OK button uses PreviewDialogListener code 1, unlike the back prompt's code 0.
     * Cancelability is left to the DialogBuilder defaults.
     */
    fun showAppliedDialog() {
        val dialogBuilder = DialogBuilder(this)
        dialogBuilder.setMessage(R.string.msg_keypad_applied)
        dialogBuilder.setPositiveButton(
            android.R.string.ok,
            PreviewDialogListener(this, 1)
        )

        dialogBuilder.create().show()
    }
}
