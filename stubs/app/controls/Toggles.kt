// Stands in for material3's checkbox drawing (CheckboxImpl, private to material3) for shrunk code
// that passes the composer by hand: toggleIcon draws the box of [value] in [colors], without a click
// of its own (TriStateCheckbox with no onClick); toggleRow hands on to TriStateCheckbox itself.
// ToggleColors is material3's CheckboxColors.
package app.controls

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState

typealias ToggleColors = CheckboxColors

object Toggles {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun toggleIcon(enabled: Boolean, value: ToggleableState, modifier: Modifier, colors: CheckboxColors, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { TriStateCheckbox(value, null, modifier, enabled, colors) }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun toggleRow(
        value: ToggleableState, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, colors: CheckboxColors,
        interactionSource: MutableInteractionSource, composer: Composer, changed: Int
    ) {
        val body: @Composable () -> Unit = { TriStateCheckbox(value, onClick, modifier, enabled, colors, interactionSource) }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
