package app.theme

import android.content.Intent
import app.ads.AdLoader
import com.rendanex.ui.alert.CallAlertActivity
import com.rendanex.ui.dash.DashActivity
import com.rendanex.ui.keypad.rgb.RgbKeypadActivity

/**
 * The dashboard's listener: kind 0 listens to the exit dialog; once an interstitial is over, kind 1
 * opens the call alert screen and kind 2 the RGB keypad screen.
 */
class DialogListener(@JvmField val activity: DashActivity, @JvmField val kind: Int) :
    dialog.DialogListener, AdLoader {
    /**
     * Kind 0 does nothing after an ad.
     */
    override fun onFinish() {
        when (kind) {
            // Kind 1 goes through the registered launcher, so the dashboard receives the alert
            // screen's result; the keypad screen below is started with no result.
            1 -> activity.activityLauncher.launch(Intent(activity, CallAlertActivity::class.java))
            2 -> activity.startActivity(Intent(activity, RgbKeypadActivity::class.java))
        }
    }

    /** The dashboard shows no theme chooser, so a theme pick needs nothing here. */
    override fun applyLightTheme() {}

    /**
     * Left empty for the same reason as applyLightTheme.
     */
    override fun applyDarkTheme() {}
}
