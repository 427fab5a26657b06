package dialog

import android.content.Intent
import app.ads.AdLoader
import com.rendanex.ui.calller.CallSpeakerActivity
import com.rendanex.ui.dash.DashActivity
import com.rendanex.ui.dialer.DialerPreviewActivity

/**
 * Once the dashboard's interstitial is over, opens the screen of its tile: kind 0 the caller name
 * speaker, 1 the dialer theme preview.
 */
class ShowCallback(@JvmField val activity: DashActivity, @JvmField val kind: Int) : AdLoader {
    override fun onFinish() {
        when (kind) {
            0 -> activity.startActivity(Intent(activity, CallSpeakerActivity::class.java))
            else -> activity.activityLauncher.launch(Intent(activity, DialerPreviewActivity::class.java))
        }
    }
}
