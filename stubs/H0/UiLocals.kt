// Hands on to Compose UI's composition locals read by the shrunk code.
package H0

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback

object UiLocals {
    @JvmField val hapticFeedback = LocalHapticFeedback
    @JvmField val density = LocalDensity
}
