// Stands in for Compose foundation's SelectionAdjustment (internal to its module): turns a raw
// selection from [start] to [end] of a laid-out text into the unit that the clicks chose.
package textsupport

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange

fun interface SelectionAdjustment {
    fun adjust(layout: TextLayoutResult, start: Int, end: Int): TextRange
}
