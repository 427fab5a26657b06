// Stands in for Compose UI's AndroidComposeView (internal in the served ui 1.7.7): only the members
// that the shrunk merged classes read.
package platform

import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsOwner

abstract class OwnerView(context: Context) : ViewGroup(context) {
    @JvmField var hoverExitPending = false
    @JvmField var previousMotionEvent: MotionEvent? = null
    /** Time of the last relayout, given to the motion events sent again after it. */
    @JvmField var relayoutTime = 0L
    abstract val semanticsOwner: SemanticsOwner

    /** Sends a pointer event into the composition; returns the processing result. */
    abstract fun dispatchMotionEvent(event: MotionEvent): Int

    /** Sends [event] again as [action] at [eventTime] (as a hover event when [forceHover]). */
    abstract fun sendSimulatedEvent(event: MotionEvent, action: Int, eventTime: Long, forceHover: Boolean)

    /** Measures and lays out the pending nodes; sends pointer moves afterwards when asked. */
    abstract fun measureAndLayout(sendPointerUpdate: Boolean)

    /** The owner callback that app.dispatch.FunctionAdapter kind 7 hands on. */
    abstract fun u(): Any?

    /** Run once after the changes of a composition are applied (each listener once). */
    @JvmField val focusListener = ArrayList<Function0<*>>()

    /** The bounds of the focused composable, null when nothing in the composition has focus. */
    abstract fun currentBounds(): androidx.compose.ui.geometry.Rect?
}
