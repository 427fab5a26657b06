// Stands in for the shrunk tap-gesture element of the blocked-number rows outside selection mode
// (foundation's pointer-input tap detection): a tap runs [onTap], then [onTapped].
package gestures

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

@Suppress("UNUSED_PARAMETER")
fun TapGestureElement(onTap: () -> Unit, flags: Int, onTapped: () -> Unit): Modifier =
    Modifier.pointerInput(onTap, onTapped) {
        detectTapGestures(onTap = {
            onTap()
            onTapped()
        })
    }
