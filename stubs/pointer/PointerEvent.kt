// Stands in for Compose UI's PointerEvent as the shrunk text-selection gestures read it: its changes,
// as pointer.PointerChange.
package pointer

class PointerEvent(@JvmField val changes: List<PointerChange>) {
    constructor(source: androidx.compose.ui.input.pointer.PointerEvent) : this(source.changes.map { PointerChange(it) })
}
