package app.onboarding

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ads.OnConsentDismissListener
import app.tags.ContextUtils
import com.google.android.ump.FormError
import com.rendanex.ui.policy.PolicyActivity

/**
 * The onboarding screen's listener: once the consent step is over the screen's ad loads (or the
 * loading cover goes when ads may not be asked for); back from the default-app request, the
 * pages go on when the app is now the default phone app.
 */
class PolicyConsentListener(private val activity: PolicyActivity) :
    OnConsentDismissListener, ActivityResultCallback<Any?> {
    override fun onDismissed(error: FormError?) {
        // consentManager must be set before the consent form closes, or this throws.
        if (activity.consentManager!!.info.canRequestAds()) {
            activity.startAdTimeout()
        } else {
            // Without ads the loading cover would stay, so it is hidden here.
            activity.binding.contLoading.visibility = View.GONE
        }
    }

    override fun onActivityResult(result: Any?) {
        // The result code is not read; only the default-dialer check decides, so a refusal leaves
        // the page shown.
        if (ContextUtils.isDefaultDialer(activity)) {
            activity.showNextPage()
        }
    }
}
