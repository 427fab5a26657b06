// The shrunk name of Compose UI's colour helpers for decompiled Java: an ARGB int packed as a Color
// value (Color(Int)), and a packed value boxed as a Color, which Java cannot construct.
@file:JvmName("ColorUtils")

package graphics

import androidx.compose.ui.graphics.Color

fun toLong(argb: Int): Long = Color(argb).value.toLong()

fun box(value: Long): Any = Color(value.toULong())
