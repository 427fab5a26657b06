package animation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.Toast
import animations.AnimationDialog
import app.callspeaker.DialerGuideDialog
import app.dialog.ExitThemeDialog
import com.rendanex.model.Config
import com.rendanex.ui.anim.AnimPreviewActivity
import dialog.DialogListener

/**
 * Buttons of the transition preview: kind 0 lists the effects, kind 1 chooses the light or dark
 * dialer theme (the preview is recreated in it), kind 2 shows the dialer guide, whose button
 * (kind 3) opens the dialer.
 */
class AnimClickListener(val activity: AnimPreviewActivity, val kind: Int) : View.OnClickListener, DialogListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> AnimationDialog(activity).show()
            1 -> ExitThemeDialog(activity, this, Config.getConfig().theme).show()
            2 -> DialerGuideDialog(activity).also { it.listener = AnimClickListener(activity, 3) }.show()
            else -> try {
                activity.startActivity(Intent("${activity.packageName}.opendialer"))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun applyLightTheme() = applyTheme(Config.THEME_LIGHT)

    override fun applyDarkTheme() = applyTheme(Config.THEME_DARK)

    private fun applyTheme(theme: Int) {
        // Only a real change is applied, so picking the current theme does not recreate the
        // screen.
        if (Config.getConfig().theme != theme) {
            Config.getConfig().applyTheme(theme)
            activity.recreate()
        }
    }
}
