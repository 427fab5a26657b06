// Stands in for the shrunk lambda class of Compose foundation's text-selection gestures; the kind
// made here is 26, a mouse selection drag: while the field can select, each move selects up to the
// pointer, widened by [adjustment], and is consumed.
package textsupport

import pointer.MouseSelectionObserver
import pointer.PointerChange

class DragCallback(
    @JvmField val observer: MouseSelectionObserver,
    @JvmField val kind: Int,
    @JvmField val adjustment: SelectionAdjustment
) : (PointerChange) -> Unit {
    override fun invoke(change: PointerChange) {
        val manager = observer.manager
        if (manager.isEnabled() && manager.value().text.isNotEmpty()) {
            observer.updateSelection(manager.value(), change.position, false, adjustment)
            change.consume()
        }
    }
}
