// Stands in for Compose UI's FocusInvalidationManager (internal in the served ui 1.7.7): the sets of
// focus nodes waiting to be processed and the owner callback run after they are.
package n0

import androidx.collection.MutableScatterSet
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusPropertiesModifierNode
import androidx.compose.ui.focus.FocusTargetModifierNode

class e_2(@JvmField val b: () -> Unit) {
    @JvmField val c = MutableScatterSet<FocusTargetModifierNode>()
    @JvmField val d = MutableScatterSet<FocusEventModifierNode>()
    @JvmField val e = MutableScatterSet<FocusPropertiesModifierNode>()
    @JvmField val f = MutableScatterSet<FocusTargetModifierNode>()
}
