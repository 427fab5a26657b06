package theme

import androidx.compose.ui.graphics.Shape

/** The app's shapes beyond Material's slots: [Set.tooltip] for plain tooltips. */
object AppShapes {
    class Set(@JvmField val tooltip: Shape)

    /**
     * Tooltips share the small shape, so changing ThemeShapes small also changes tooltips.
     */
    @JvmField
    val shapes = Set(ThemeShapes.shapes.small)
}
