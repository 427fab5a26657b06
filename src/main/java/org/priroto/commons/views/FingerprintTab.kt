package org.priroto.commons.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.biometric.BiometricManager

/** The fingerprint tab of the security dialog; refreshTab checks again whether a fingerprint is enrolled. */
class FingerprintTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    var hasFingerprints = false
        private set

    /**
     * Weak biometrics count here. Any other result than BIOMETRIC_SUCCESS, such as none enrolled
     * or no hardware, leaves it false.
     */
    fun refreshTab() {
        hasFingerprints = BiometricManager.from(context)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
    }
}
