// Stands in for Compose UI's pointer input change as the shrunk code reads it (id and whether it
// is marked, that is consumed); one made from a served PointerInputChange reads its time, position
// and pointer type from it and consumes it too.
package pointer

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.positionChange

class PointerChange(@JvmField val id: Long, @JvmField var marked: Boolean) {
    /** The served change this one reads, null for a bare id and mark. */
    @JvmField var source: PointerInputChange? = null

    /**
     * marked is read once here; later consumption elsewhere doesn't show, unlike Compose's
     * isConsumed.
     */
    constructor(source: PointerInputChange) : this(source.id.value, source.isConsumed) {
        this.source = source
    }

    val uptimeMillis: Long get() = source?.uptimeMillis ?: 0L

    val position: Offset get() = source?.position ?: Offset.Zero

    /** The pointer type as a number: 1 touch, 2 mouse, 3 stylus, 4 eraser, 0 unknown. */
    val type: Int
        get() = when (source?.type) {
            PointerType.Touch -> 1
            PointerType.Mouse -> 2
            PointerType.Stylus -> 3
            PointerType.Eraser -> 4
            else -> 0
        }

    /** How far the pointer moved since the previous event. */
    fun positionChange(): Offset = source?.positionChange() ?: Offset.Zero

    fun consume() {
        marked = true
        source?.consume()
    }
}
