package org.priroto.commons.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.biometric.auth.AuthPromptHost

/**
 * The biometric tab of the security dialog: its button (ClickDispatcher kind 22) starts the
 * biometric prompt in [biometricPromptHost] and hands a success to [hashListener].
 */
class BiometricIdTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    /**
     * Both must be set before the tab's button is used; reading either one unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hashListener: HashListener
    lateinit var biometricPromptHost: AuthPromptHost
}
