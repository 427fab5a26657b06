// Compose UI's FocusRequester under the shrunk name that app/compose/DialogUi.kt reads: b() requests focus.
package n0

import androidx.compose.ui.focus.FocusRequester

typealias n_2 = FocusRequester

fun n_2.b() = requestFocus()
