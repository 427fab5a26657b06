// Hands on to Material 3's Text for shrunk code that passes the composer by hand. The shrunk form
// keeps twelve of Text's arguments and the default mask of all seventeen: bit 2 (colour) and bit 3
// (font size) say whether the given colour and size apply; the callers leave the others default.
package material

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object Texts {
    @JvmStatic
    @JvmName("text")
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun text(
        text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, fontWeight: Any?,
        letterSpacing: TextUnit, lineHeight: TextUnit, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        // fontWeight, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines and style
        // are ignored; Text takes its own defaults for them, whatever is passed.
        val body: @Composable () -> Unit = {
            Text(
                text,
                modifier ?: Modifier,
                color = if (defaults and 4 == 0) color else Color.Unspecified,
                fontSize = if (defaults and 8 == 0) fontSize else TextUnit.Unspecified
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** The same call from Kotlin, with the colour and the text units packed in longs. */
    @JvmStatic
    @JvmName("textPacked")
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?,
        letterSpacing: Long, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = text(
        text, modifier, Color(color.toULong()), unpack(fontSize), fontWeight, unpack(letterSpacing),
        unpack(lineHeight), overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults
    )

    /** A text unit from its packed form: the unit type in bits 32-39 (1 sp, 2 em, else unspecified), the value below. */
    private fun unpack(packed: Long): TextUnit = when (packed and (0xFFL shl 32)) {
        1L shl 32 -> Float.fromBits(packed.toInt()).sp
        2L shl 32 -> Float.fromBits(packed.toInt()).em
        else -> TextUnit.Unspecified
    }
}
