// Stands in for the selection adjustments of Compose foundation's SelectionAdjustment companion
// (internal to its module): by character (the raw range), by word and by paragraph.
package selection

import androidx.compose.ui.text.TextRange
import textsupport.SelectionAdjustment

object SelectionModes {
    @JvmField val character = SelectionAdjustment { _, start, end -> TextRange(start, end) }

    /** Each end widened to the word around it. */
    @JvmField val word = SelectionAdjustment { layout, start, end -> widen(start, end) { layout.getWordBoundary(it) } }

    /** Each end widened to the paragraph (text between line breaks) around it. */
    @JvmField val paragraph = SelectionAdjustment { layout, start, end ->
        val text = layout.layoutInput.text.text
        widen(start, end) {
            val next = text.indexOf('\n', it)
            TextRange(text.lastIndexOf('\n', it - 1) + 1, if (next < 0) text.length else next)
        }
    }

    // Keeps the direction: a backward selection starts at the end of its unit and ends at the start of the other.
    private inline fun widen(start: Int, end: Int, unit: (Int) -> TextRange): TextRange =
        if (start <= end) TextRange(unit(start).start, unit(end).end) else TextRange(unit(start).end, unit(end).start)
}
