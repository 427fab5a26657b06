// Stands in, under its renamed name, for material3's Icon (androidx.compose.material3.IconKt). Java
// callers cannot name the served method (Icon-ww6aTOc: its tint is a value class), so this hands on.
@file:JvmName("m0_2")

package U

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon(imageVector, contentDescription, modifier, tint); [tint] is a packed colour. */
@Composable
fun a(imageVector: ImageVector, contentDescription: String?, modifier: Modifier? = null, tint: Long = LocalContentColor.current.value.toLong()) {
    Icon(imageVector, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
}
