// The shrunk constructor of foundation's KeyboardOptions with its default mask: 123 leaves every
// option default except the keyboard type (bit 2), which the shrunk call site no longer shows; the
// one caller is a phone-number field, so the type is the phone keyboard.
package fieldstyle

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

fun FieldColors(defaults: Int): KeyboardOptions =
    if (defaults and 4 == 0) KeyboardOptions(keyboardType = KeyboardType.Phone) else KeyboardOptions.Default
