// Stands in for the shrunk lambda class of Compose foundation's touch text drag; the kind made here
// is 1: each move hands its position change to the observer and is consumed.
package textfield

import pointer.PointerChange

class TouchDragCallback(@JvmField val observer: TextDragObserver, @JvmField val kind: Int) : (PointerChange) -> Unit {
    override fun invoke(change: PointerChange) {
        observer.onDrag(change.positionChange())
        change.consume()
    }
}
