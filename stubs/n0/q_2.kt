// Stands in for Compose UI's FocusStateImpl (internal in the served ui 1.7.7): hands on its Inactive
// state, read through reflection.
package n0

import androidx.compose.ui.focus.FocusState

object q_2 {
    @JvmField
    val Inactive: FocusState =
        Class.forName("androidx.compose.ui.focus.FocusStateImpl").getField("Inactive").get(null) as FocusState
}
