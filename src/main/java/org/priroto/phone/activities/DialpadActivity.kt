package org.priroto.phone.activities

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import app.dialer.actions.AccountProvider
import app.dialer.actions.AppConfigs
import app.dialer.actions.CallInfoHandler
import app.dispatch.TaskRunnable
import app.models.SpeedDialEntry
import app.tags.ContextUtils
import app.tags.startCall
import app.tags.TaggedHolder
import callfragment.KeypadPresenter
import com.rendanex.model.Config
import com.rendanex.myphotodialer.dialcolor.R
import dialer.keypad.DialpadFragment
import dialer.keypad.ImageKeypadFragment
import dialer.keypad.KeypadFragment
import telecom.TelecomUtils

/**
 * Dials a number on the keypad chosen in the settings (keypad_type, image_keypad_path) and
 * calls it; with two SIMs there is a call button for each. The dialer's saved background and
 * theme show behind it.
 */
class DialpadActivity : SimpleActivity(), KeypadPresenter {
    /** The keypad on screen. */
    var dialpadController: KeypadFragment<*>? = null

    /** The number typed so far, trimmed. */
    var dialpadText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate, or the views are inflated with the manifest
        // theme.
        setTheme(if (Config.getConfig().theme == Config.THEME_LIGHT) R.style.DialerTheme_Light else R.style.DialerTheme_Dark)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dialpad)
        // The holder must already hold SharedPreferences; a null holder or another type throws
        // here.
        val prefs = TaggedHolder.getInstance()!!.value as SharedPreferences
        // Only keypad_type 1 gives the image keypad; any other value the plain one.
        val keypad = if (prefs.getInt("keypad_type", 0) == 1) {
            ImageKeypadFragment().apply {
                arguments = Bundle().apply {
                    // When no path is saved, "0" is passed as the style path.
                    putString("arg_style_path", prefs.getString("image_keypad_path", "0"))
                    putBoolean("arg_preview", false)
                }
            }
        } else {
            DialpadFragment()
        }
        dialpadController = keypad
        // This uses replace, not add, so a keypad restored after recreation is swapped out instead
        // of stacked under the new one.
        supportFragmentManager.beginTransaction().replace(R.id.dialpad_holder, keypad).commit()
        findViewById<View>(R.id.dialpad_call_button).setOnClickListener { placeCall(true) }
        findViewById<View>(R.id.dialpad_call_two_button).setOnClickListener { placeCall(false) }
        // Runs after the keypad is in place: a DIAL/VIEW tel: number fills it.
        window.decorView.post(TaskRunnable(25, this))
    }

    /** Shows [number] as the number to call. */
    fun updateNumber(number: String) {
        dialpadText = number
        // The second SIM's button shows only when the SIMs can be listed and there are two.
        val twoSims = TelecomUtils.hasPermission(this, 15) && AccountProvider.getSimAccounts(this).size > 1
        findViewById<View>(R.id.dialpad_call_two_button).visibility = if (twoSims) View.VISIBLE else View.GONE
    }

    /** Calls the typed number; with two SIMs through the first or the second one. */
    private fun placeCall(useMainSim: Boolean) {
        val number = dialpadText
        // When nothing has been typed, both call buttons do nothing.
        if (number.isEmpty()) {
            return
        }
        // A visible second button means two SIMs. The chosen SIM is then used once permission 15
        // is answered, and the answer is passed on.
        if (findViewById<View>(R.id.dialpad_call_two_button).visibility == View.VISIBLE) {
            handlePermission(15) { granted -> CallInfoHandler(this, number, useMainSim).invoke(granted) }
        } else {
            // With one SIM or none listed, the call goes out without a chosen account.
            ContextUtils.startCall(this, number, null)
        }
    }

    override fun usesBackspace(): Boolean = true

    override fun onEmptyDelete() {}

    override fun onInputChanged(text: String) = updateNumber(text)

    override fun onKeyPressed(key: Char, view: View) {
        // Haptic feedback stays on when dialpad_vibration is unset.
        if (AppConfigs.preferences(this).prefs.getBoolean("dialpad_vibration", true)) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
    }

    override fun onKeyDown(key: Char) {}

    override fun onKeyReleased(key: Char) {}

    /** Holding the first digit typed calls its speed dial number, if it has one. */
    override fun onLongPress(key: Char, view: View) {
        // This acts only when exactly one digit has been typed.
        if (dialpadText.length != 1) {
            return
        }
        // Keys that are not digits, such as * or #, give null and match no entry.
        val entry = SpeedDialEntry.load(this).firstOrNull { it.id == key.digitToIntOrNull() }
        if (entry != null && entry.number.isNotEmpty()) {
            ContextUtils.startCall(this, entry.number, null)
        }
    }

    override fun setItemColor(color: Int) {
        findViewById<View>(R.id.dialpad_holder).setBackgroundColor(color)
    }

    override fun onRequestMapStyleWithKeypad(background: Drawable?, textColor: Int) {}

    companion object DEFAULT_STATE
}
