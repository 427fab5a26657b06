package app.drag

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * End or cancel of a drag selection: forgets the anchor, stops the auto-scroll offset and reports
 * that no drag is going on.
 */
class DragStopHandler(
    val anchorRef: Ref.ObjectRef<Long?>,
    val offsetState: MutableState<Float>,
    val continuation: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The anchor and offset are cleared before the listener hears false.
        anchorRef.element = null
        offsetState.value = 0f
        continuation(false)
    }
}
