// Stands in for the draw context of Compose's CanvasDrawScope (its size is a value class, so the
// shrunk code reads it in the packed Long form): the canvas that transforms apply to and the size.
package drawing

import androidx.compose.ui.graphics.Canvas

interface MagazineBgBinding {
    fun transform(): Canvas
    fun size(): Long
    fun resize(size: Long)
}
