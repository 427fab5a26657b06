package dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import app.ads.AdLoader
import com.rendanex.ui.dash.DashActivity
import com.rendanex.ui.dialer.KeypadPreviewActivity
import com.rendanex.ui.flash.FlashAlertActivity

/**
 * Once the dashboard's interstitial is over, opens the screen of its tile: kind 0 keypad themes,
 * 1 call settings, 2 flash alert.
 */
class InterstitialCallback(@JvmField val activity: DashActivity, @JvmField val kind: Int) : AdLoader {
    override fun onFinish() {
        when (kind) {
            0 -> activity.startActivity(Intent(activity, KeypadPreviewActivity::class.java))
            1 -> try {
                activity.startActivity(Intent("${activity.packageName}.callsetting"))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
            }
            else -> activity.activityLauncher.launch(Intent(activity, FlashAlertActivity::class.java))
        }
    }
}
