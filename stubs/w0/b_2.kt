// Stands in, under its renamed name, for Compose's platform haptic feedback call
// (HapticFeedback.performHapticFeedback). Java callers cannot name the served method
// (performHapticFeedback-CdsT49E: its type is a value class), so this hands on.
@file:JvmName("b_2")

package w0

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/** Performs the feedback of [type] (0 is HapticFeedbackType.LongPress). */
fun a(feedback: HapticFeedback, type: Int) {
    feedback.performHapticFeedback(HapticFeedbackType(type))
}
