// Hands on to Material 3's TextField (the TextFieldValue form) for shrunk code that passes the
// composer by hand. The shrunk call keeps: value, onValueChange, modifier, readOnly, textStyle,
// label, placeholder, trailing icon, keyboard options, keyboard actions, max/min lines (0: default),
// interaction source, shape and colours (null: default).
package material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue

object TextFields {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun textField(
        value: TextFieldValue, onValueChange: (Any?) -> Any?, modifier: Modifier?, readOnly: Boolean,
        textStyle: TextStyle?, label: Any?, placeholder: Any?, trailingIcon: Any?,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, maxLines: Int, minLines: Int,
        interactionSource: MutableInteractionSource?, shape: Shape?, colors: TextFieldColors?,
        composer: Composer, changed: Int
    ) {
        // The caller's changed flags are ignored: the body is invoked with 0, so Compose compares
        // each argument itself. TextField's arguments the shrunk call does not keep, such as
        // enabled, singleLine and isError, take material3's defaults.
        val body: @Composable () -> Unit = {
            TextField(
                value, { onValueChange(it) }, modifier ?: Modifier,
                readOnly = readOnly,
                textStyle = textStyle ?: LocalTextStyle.current,
                label = label as (@Composable () -> Unit)?,
                placeholder = placeholder as (@Composable () -> Unit)?,
                trailingIcon = trailingIcon as (@Composable () -> Unit)?,
                keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
                keyboardActions = keyboardActions ?: KeyboardActions.Default,
                maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
                minLines = if (minLines > 0) minLines else 1,
                interactionSource = interactionSource,
                shape = shape ?: TextFieldDefaults.shape,
                colors = colors ?: TextFieldDefaults.colors()
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
