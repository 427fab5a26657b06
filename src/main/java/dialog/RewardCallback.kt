package dialog

import android.content.Intent
import app.ads.AdLoader
import com.rendanex.ui.anim.AnimPreviewActivity
import com.rendanex.ui.dash.DashActivity
import com.rendanex.ui.poster.CallPosterListActivity
import com.rendanex.ui.record.CallRecordActivity

/**
 * Once the dashboard's interstitial is over, opens the screen of its tile: kind 0 transition
 * effects, 1 call recording, 2 caller themes.
 */
class RewardCallback(@JvmField val activity: DashActivity, @JvmField val kind: Int) : AdLoader {
    override fun onFinish() {
        val screen = when (kind) {
            0 -> AnimPreviewActivity::class.java
            1 -> CallRecordActivity::class.java
            else -> CallPosterListActivity::class.java
        }
        activity.activityLauncher.launch(Intent(activity, screen))
    }
}
