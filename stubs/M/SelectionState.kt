// Stands in for Compose foundation's text field layout state as its handwriting gestures read it
// (TextLayoutState, internal in the served foundation 1.7.7): the laid-out paragraphs and the
// layout coordinates of the text.
package M

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.MultiParagraph

class SelectionState(private val layout: LayoutState?, private val coordinates: LayoutCoordinates?) {
    class Result(@JvmField val paragraphs: MultiParagraph)

    class LayoutState(@JvmField val result: Result)

    fun layoutState(): LayoutState? = layout

    fun coordinates(): LayoutCoordinates? = coordinates
}
