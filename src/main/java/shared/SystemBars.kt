package shared

/** Colours the system bars through their [controller]: [color] packed, dark icons with [darkIcons]. */
object SystemBars {
    /**
     * Adds no logic; the colour and the icon choice go straight to the controller.
     */
    fun setColor(controller: p9.a_2, color: ULong, darkIcons: Boolean) {
        controller.setSystemBarsColor(color, darkIcons)
    }
}
