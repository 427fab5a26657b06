package app.lock

import android.app.Activity
import android.os.CountDownTimer
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.biometric.auth.AuthPromptHost
import androidx.fragment.app.FragmentActivity
import app.call.TextInputCallback
import app.click.handlers.ClickDispatcher
import app.dialer.actions.AppConfigs
import com.google.android.material.tabs.TabLayout
import com.rendanex.myphotodialer.dialcolor.R
import org.priroto.commons.views.BiometricIdTab
import org.priroto.commons.views.HashListener
import org.priroto.commons.views.PatternTab
import java.security.MessageDigest

/**
 * The app-lock prompt: asks for the PIN whose SHA-1 hex is [requiredHash] (an empty hash
 * takes any PIN and hands its hash back, to set one). A match goes to [callback] (hash, type,
 * true) through [onResult]; after MAX_RETRIES wrong PINs the prompt locks for LOCK_SECONDS,
 * counted down through TextInputCallback kind 17 and kept in "password_retry_count" and
 * "password_count_down_start_ms".
 * The tab of [showTabIndex] (the protection type: pattern 0, PIN 1, biometric 2) shows, or with
 * SHOW_ALL_TABS every tab, to choose the type and set its PIN or pattern; the pattern and biometric
 * tabs hand their hash to this prompt as their hash listener.
 */
class ConfirmState(
    @JvmField val activity: Activity,
    @JvmField val requiredHash: String,
    @JvmField val showTabIndex: Int,
    @JvmField val callback: (String, Int, Boolean) -> Unit,
) : HashListener {
    /**
     * Null until the built dialog is handed over; until then button and message updates do
     * nothing.
     */
    @JvmField var dialog: AlertDialog? = null
    @JvmField val preferences = AppConfigs.preferences(activity)
    private val input = EditText(activity).apply {
        // Digits only, shown masked.
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
    }
    private val tabs = TabLayout(activity)

    /** The tabs' pages by protection type; the biometric button starts its prompt (ClickDispatcher kind 22). */
    private val pages = listOf(
        PatternTab(activity).also { it.requiredHash = requiredHash; it.hashListener = this },
        input,
        BiometricIdTab(activity).also { tab ->
            tab.hashListener = this
            // The activity must be a FragmentActivity, or this cast throws while the prompt is
            // built.
            tab.biometricPromptHost = AuthPromptHost(activity as FragmentActivity)
            tab.addView(Button(activity).apply { setText(R.string.authenticate); setOnClickListener(ClickDispatcher(22, tab)) })
        },
    )

    init {
        val titles = intArrayOf(R.string.pattern, R.string.pin, R.string.biometrics)
        // Each tab carries its protection type as its tag, because a single shown tab sits at
        // position 0 whatever its type. Example: showTabIndex 2 adds one tab, tagged 2.
        for (type in titles.indices) if (showTabIndex == SHOW_ALL_TABS || showTabIndex == type) tabs.addTab(tabs.newTab().setText(titles[type]).setTag(type))
        val content = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; addView(tabs); pages.forEach { addView(it) } }
        val alertDialog = AlertDialog.Builder(activity)
            .setTitle(R.string.password_protection)
            .setMessage("") // kept in the layout for the seconds left of a lockout
            .setView(content)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        TextInputCallback(13, this).invoke(alertDialog)
        alertDialog.setOnShowListener {
            // Set after show, since the positive button exists only then; this listener replaces
            // the default one, so a wrong PIN does not close the dialog.
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { check() }
        }
        alertDialog.show()
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.tag as Int)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Shows the first tab's page; the selection listener fires only on later tab changes.
        showTab(tabs.getTabAt(0)!!.tag as Int)
        val start = preferences.prefs.getLong("password_count_down_start_ms", 0L)
        // Resumes a lockout started earlier with the seconds still left. Example: started 12 s ago
        // gives 30 - 12 = 18. An expired lockout ends the count-down with 0.
        val left = LOCK_SECONDS - ((System.currentTimeMillis() - start) / 1000).toInt()
        if (start > 0L && left > 0) startCountDown(left) else if (start > 0L) TextInputCallback(17, this).invoke(0)
    }

    /** Shows the page of protection [type]; the ok button belongs to the PIN. */
    private fun showTab(type: Int) {
        // Pages are kept in type order, so the index is the type.
        pages.forEachIndexed { index, page -> page.visibility = if (index == type) View.VISIBLE else View.GONE }
        // Pattern and biometric pages report through the hash listener and need no ok button.
        dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.visibility = if (type == PROTECTION_PIN) View.VISIBLE else View.GONE
    }

    private fun check() {
        val hash = sha1(input.text.toString())
        if (requiredHash.isEmpty() || hash == requiredHash) {
            // A match resets the retry count before the result goes out.
            preferences.prefs.edit().putInt("password_retry_count", 0).apply()
            onResult(PROTECTION_PIN, hash)
            return
        }
        input.text = null
        input.error = activity.getString(R.string.wrong_pin)
        // Kept in preferences, so closing and reopening the prompt keeps the count.
        val retries = preferences.prefs.getInt("password_retry_count", 0) + 1
        preferences.prefs.edit().putInt("password_retry_count", retries).apply()
        // The count resets only on a match, so every wrong PIN from the third on starts a new
        // lockout.
        if (retries >= MAX_RETRIES) {
            // The start time is saved so a reopened prompt resumes the lockout.
            preferences.prefs.edit().putLong("password_count_down_start_ms", System.currentTimeMillis()).apply()
            startCountDown(LOCK_SECONDS)
        }
    }

    /**
     * Input is disabled first, so no PIN can be checked during the lockout.
     */
    private fun startCountDown(seconds: Int) {
        setLockedOut(true)
        updateCountDown(seconds)
        object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up: 29 001 ms left shows 30, and no tick shows 0 early.
                TextInputCallback(17, this@ConfirmState).invoke(((millisUntilFinished + 999) / 1000).toInt())
            }

            override fun onFinish() {
                // 0 marks the end of the count-down.
                TextInputCallback(17, this@ConfirmState).invoke(0)
            }
        }.start()
    }

    /** A PIN (or pattern, fingerprint) tab computed the matching hash. */
    fun onResult(type: Int, hash: String) {
        // Always passes true; the type tells which tab matched.
        callback(hash, type, true)
        dialog?.dismiss()
    }

    /**
     * Tabs report hash first, then type; the order is swapped here.
     */
    override fun receivedHash(hash: String, type: Int) = onResult(type, hash)

    fun updateCountDown(secondsLeft: Int) {
        // 0 or less clears the message.
        dialog?.setMessage(if (secondsLeft > 0) activity.getString(R.string.too_many_attempts, secondsLeft) else "")
    }

    fun setLockedOut(locked: Boolean) {
        input.isEnabled = !locked
        dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = !locked
    }

    companion object {
        /**
         * -1 is no protection type, so every tab shows.
         */
        const val SHOW_ALL_TABS = -1
        const val PROTECTION_PIN = 1
        const val MAX_RETRIES = 3
        const val LOCK_SECONDS = 30

        /** The SHA-1 of [text] in hex, as the PIN and pattern hashes are kept. */
        @JvmStatic
        fun sha1(text: String) = MessageDigest.getInstance("SHA-1").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
