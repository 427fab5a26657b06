// Stands in for the shrunk Compose lambdas merged under this name: kind 9 is the long click of an
// icon button, a long-press haptic feedback.
package A9

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

class IndexedLambda(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> (target as HapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }
}
