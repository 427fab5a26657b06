// Compose UI's SoftwareKeyboardController under the shrunk name that app/compose/DialogUi.kt reads: b() shows
// the keyboard.
package H0

import androidx.compose.ui.platform.SoftwareKeyboardController

typealias R0_2 = SoftwareKeyboardController

fun R0_2.b() = show()
