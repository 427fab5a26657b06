/*
 * Serves as the start callback of the long-press drag. It signals the start, finds the number
 * under the press point, and handles only numbers not yet in the blocked set. For such a number it
 * plays a long-press haptic, stores it as both anchor and last number, and adds it to the set.
 */
package app.compose2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.compat.ContactHelpers
import androidx.compose.foundation.lazy.LazyListState as ThemedAppIconHolder
import androidx.compose.ui.hapticfeedback.HapticFeedback as IndicationSource
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlin.jvm.internal.Ref

class BlockedNumberSetter(
    val continuation: (Boolean) -> Unit,
    val store: ThemedAppIconHolder,
    val blockedSet: MutableState<Set<Long>>,
    val listener: IndicationSource,
    val selectedNumber: Ref.ObjectRef<Long?>,
    val pendingNumber: Ref.ObjectRef<Long?>
) : (Any?) -> Unit {
    override fun invoke(composer: Any?) {
        val offset = composer as Offset
        val bool = true
        // Runs before the hit test, so the start is signalled even when the press misses every
        // item.
        continuation(bool)
        val number = ContactHelpers.findLongValue(
            store,
            offset
        )?.toLong()
        if (number != null && !blockedSet.value.contains(number)) {
            listener.performHapticFeedback(HapticFeedbackType.LongPress)

            selectedNumber.element = number
            pendingNumber.element = number
            blockedSet.value = (blockedSet.value + number)
        }
    }
}
