package dialog

/**
 * Told which theme the theme chooser picked.
 */
interface DialogListener {
    fun applyLightTheme()

    fun applyDarkTheme()
}
