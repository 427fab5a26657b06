package app.tags

import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.biometric.auth.AuthPromptCallback
import androidx.fragment.app.FragmentActivity

/**
 * Holds two values for one kind tag, like StatusPanel, as the answer of a biometric prompt.
 * Kind 26 (the security dialog's biometric tab, ClickDispatcher kind 22): first receives the hash
 * of a success (empty, biometric type); second is the activity that shows an error.
 */
class StatusPanelCallback(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : AuthPromptCallback() {
    /**
     * Only kind 26 acts on success. The empty string takes the place of a hash, because a
     * biometric unlock has no secret to hash.
     */
    override fun onAuthenticationSucceeded(activity: FragmentActivity?, result: BiometricPrompt.AuthenticationResult) {
        when (kind) {
            26 -> (first as (String, Int) -> Unit).invoke("", PROTECTION_BIOMETRIC)
        }
    }

    /** A cancel by the user shows nothing; any other error is shown in a toast. */
    override fun onAuthenticationError(activity: FragmentActivity?, errorCode: Int, errString: CharSequence) {
        // Other kinds ignore errors.
        when (kind) {
            // Both a tap on the negative button and a system cancel count as the user backing out,
            // so neither gets a toast.
            26 -> if (errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON && errorCode != BiometricPrompt.ERROR_USER_CANCELED) {
                Toast.makeText(second as FragmentActivity, errString, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Must stay distinct from the pattern (0) and PIN (1) values, because the receiver tells the
     * types apart by this number.
     */
    companion object {
        /** The protection type of the biometric tab (pattern 0, PIN 1). */
        const val PROTECTION_BIOMETRIC = 2
    }
}
