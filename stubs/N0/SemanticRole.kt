// Hands on to Compose UI's semantic Role by its index (value class constructor not public).
package N0

import androidx.compose.ui.semantics.Role

fun SemanticRole(value: Int): Role = when (value) {
    0 -> Role.Button
    1 -> Role.Checkbox
    2 -> Role.Switch
    3 -> Role.RadioButton
    4 -> Role.Tab
    5 -> Role.Image
    else -> Role.DropdownList
}
