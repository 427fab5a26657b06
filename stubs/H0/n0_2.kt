// Compose UI's composition locals under the shrunk holder name that app/compose/DialogUi.kt reads: n is
// LocalSoftwareKeyboardController.
package H0

import androidx.compose.ui.platform.LocalSoftwareKeyboardController

object n0_2 {
    val n = LocalSoftwareKeyboardController
}
