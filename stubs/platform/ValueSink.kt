// Stands in for the shrunk reader of Compose UI's ViewConfiguration that the text-selection gestures
// take: the double-tap timeout and the touch slop, as calls.
package platform

import androidx.compose.ui.platform.ViewConfiguration

class ValueSink(@JvmField val configuration: ViewConfiguration) {
    fun doubleTapTimeoutMillis(): Long = configuration.doubleTapTimeoutMillis

    fun touchSlop(): Float = configuration.touchSlop
}
