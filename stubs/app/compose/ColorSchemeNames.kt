// material3's ColorScheme members under the shrunk names that app/compose/DialogUi.kt reads: p is surface (the
// sixteenth colour of the scheme).
package app.compose

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

internal val ColorScheme.p: Color get() = surface
