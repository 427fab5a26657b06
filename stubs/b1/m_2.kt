// Stands in, under its renamed name, for ui-unit's TextUnit.value, which Java callers cannot name.
@file:JvmName("m_2")

package b1

import androidx.compose.ui.unit.TextUnit

/** The number of [unit], without its type. */
@JvmName("c")
fun c(unit: TextUnit): Float = unit.value
