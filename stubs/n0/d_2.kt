// Stands in for Compose UI's FocusEventModifierNodeKt helpers (internal in the served ui 1.7.7):
// o = the focus state an event node sees, A = refresh the event nodes above a focus target; both hand
// on to the library through reflection.
package n0

import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusTargetModifierNode

object d_2 {
    private val helpers = Class.forName("androidx.compose.ui.focus.FocusEventModifierNodeKt")
    private val getFocusState = helpers.getMethod("getFocusState", FocusEventModifierNode::class.java)
    private val refreshFocusEventNodes = helpers.getMethod("refreshFocusEventNodes", Class.forName("androidx.compose.ui.focus.FocusTargetNode"))

    @JvmStatic
    fun o(node: FocusEventModifierNode): FocusState = getFocusState.invoke(null, node) as FocusState

    @JvmStatic
    fun A(target: FocusTargetModifierNode) {
        refreshFocusEventNodes.invoke(null, target)
    }
}
