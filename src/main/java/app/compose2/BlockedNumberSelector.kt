/*
 * Runs on each drag move of the long-press selection. It sets an edge scroll offset, finds the
 * number under the pointer, and updates the blocked set only when the pointer reaches a new item.
 */
package app.compose2

import androidx.compose.runtime.MutableState
import app.compat.ContactHelpers
import androidx.compose.foundation.lazy.LazyListState as ThemedAppIconHolder
import androidx.compose.ui.input.pointer.PointerInputChange as PointerChange
import kotlin.jvm.internal.Ref

class BlockedNumberSelector(
    val anchorRef: Ref.ObjectRef<Long?>,
    val store: ThemedAppIconHolder,
    val offsetState: MutableState<Float>,
    val maxUndoCount: Float,
    val lastNumber: Ref.ObjectRef<Long?>,
    val blockedSet: MutableState<Set<Long>>,
    val candidates: List<Long>,
    val forward: Boolean
) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, composer1: Any?) {
        val change = composer as PointerChange
        // Moves are ignored until the start callback has set an anchor.
        if (anchorRef.element == null) return
        val view = store.layoutInfo.viewportSize
        // Distance between the pointer and the bottom edge of the list
        val buffer = view.height - change.position.y
        val position = change.position
        val b = position.y
        // With maxUndoCount 50 and height 800, y 780 gives buffer 20 and offset 30, y 10 gives
        // -40, and y 400 gives 0. The bottom check wins if both apply.
        offsetState.value = when {
            buffer < maxUndoCount -> maxUndoCount - buffer
            b < maxUndoCount -> -(maxUndoCount - b)
            else -> 0.0f
        }
        val number = ContactHelpers.findLongValue(
            store,
            position
        )?.toLong()
            ?: return
        val last = lastNumber.element
        // Staying over the item handled on the previous move changes nothing.
        if (last != null && last == number) return

        val isUnchecked = blockedSet.value.contains(number)
        // For candidates [5, 6, 7] with forward true, moving onto 6 while it is in the set removes
        // 7. A number missing from candidates, or an out-of-range neighbour, leaves the set
        // unchanged.
        blockedSet.value = if (isUnchecked && candidates.isNotEmpty()) {
            val index = candidates.indexOf(number)
            val toggledIndex = if (forward) index + 1 else index - 1
            val neighbour = if (index < 0) null else candidates.getOrNull(toggledIndex)
            if (neighbour != null) blockedSet.value - neighbour else blockedSet.value
        } else {
            // Adds both the previous and the current number. The result is a Set, so repeats
            // collapse.
            blockedSet.value + listOf(lastNumber.element!!, number)
        }
        lastNumber.element = number

    }

}
