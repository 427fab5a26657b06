package app.lock

import android.app.Activity
import android.os.CountDownTimer
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.call.TextInputCallback
import app.dialer.actions.AppConfigs
import com.rendanex.myphotodialer.dialcolor.R
import java.security.MessageDigest

/**
 * The app-lock prompt (job 25): asks for the PIN whose SHA-1 hex is [requiredHash] (an empty hash
 * takes any PIN and hands its hash back, to set one). A match goes to [callback] (hash, type,
 * true) through [onResult]; after MAX_RETRIES wrong PINs the prompt locks for LOCK_SECONDS,
 * counted down through TextInputCallback kind 17 and kept in "password_retry_count" and
 * "password_count_down_start_ms".
 */
class ConfirmState(
    @JvmField val activity: Activity,
    @JvmField val requiredHash: String,
    @JvmField val showTabIndex: Int,
    @JvmField val callback: (String, Int, Boolean) -> Unit,
) {
    @JvmField var dialog: AlertDialog? = null
    @JvmField val preferences = AppConfigs.preferences(activity)
    private val input = EditText(activity).apply {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
    }

    init {
        val alertDialog = AlertDialog.Builder(activity)
            .setTitle(R.string.enter_pin)
            .setMessage("") // kept in the layout for the seconds left of a lockout
            .setView(input)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        TextInputCallback(13, this).invoke(alertDialog)
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { check() }
        }
        alertDialog.show()
        val start = preferences.prefs.getLong("password_count_down_start_ms", 0L)
        val left = LOCK_SECONDS - ((System.currentTimeMillis() - start) / 1000).toInt()
        if (start > 0L && left > 0) startCountDown(left) else if (start > 0L) TextInputCallback(17, this).invoke(0)
    }

    private fun check() {
        val hash = MessageDigest.getInstance("SHA-1").digest(input.text.toString().toByteArray())
            .joinToString("") { "%02x".format(it) }
        if (requiredHash.isEmpty() || hash == requiredHash) {
            preferences.prefs.edit().putInt("password_retry_count", 0).apply()
            onResult(PROTECTION_PIN, hash)
            return
        }
        input.text = null
        input.error = activity.getString(R.string.wrong_pin)
        val retries = preferences.prefs.getInt("password_retry_count", 0) + 1
        preferences.prefs.edit().putInt("password_retry_count", retries).apply()
        if (retries >= MAX_RETRIES) {
            preferences.prefs.edit().putLong("password_count_down_start_ms", System.currentTimeMillis()).apply()
            startCountDown(LOCK_SECONDS)
        }
    }

    private fun startCountDown(seconds: Int) {
        setLockedOut(true)
        updateCountDown(seconds)
        object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                TextInputCallback(17, this@ConfirmState).invoke(((millisUntilFinished + 999) / 1000).toInt())
            }

            override fun onFinish() {
                TextInputCallback(17, this@ConfirmState).invoke(0)
            }
        }.start()
    }

    /** A PIN (or pattern, fingerprint) tab computed the matching hash. */
    fun onResult(type: Int, hash: String) {
        callback(hash, type, true)
        dialog?.dismiss()
    }

    fun updateCountDown(secondsLeft: Int) {
        dialog?.setMessage(if (secondsLeft > 0) activity.getString(R.string.too_many_attempts, secondsLeft) else "")
    }

    fun setLockedOut(locked: Boolean) {
        input.isEnabled = !locked
        dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = !locked
    }

    companion object {
        const val PROTECTION_PIN = 1
        const val MAX_RETRIES = 3
        const val LOCK_SECONDS = 30
    }
}
