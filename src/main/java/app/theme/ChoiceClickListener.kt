package app.theme

import android.view.View
import app.dialog.ExitThemeDialog

/**
 * A row of the theme chooser: index 0 picks the dark theme, 1 the light one; the chooser then
 * closes.
 */
class ChoiceClickListener(@JvmField val dialog: ExitThemeDialog, @JvmField val index: Int) : View.OnClickListener {
    /**
     * A click with no listener set still closes the chooser.
     */
    override fun onClick(view: View?) {
        val listener = dialog.listener
        // Any index other than 0 picks the light theme.
        if (index == 0) listener?.applyDarkTheme() else listener?.applyLightTheme()
        dialog.dismiss()
    }
}
