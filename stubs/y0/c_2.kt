// Stands in, under its renamed name, for ui-unit's TextUnit helpers that the tree's type-scale token
// copy (app.ui.theme.ShapeTypographyTokens) calls from Java: sp sizes, the unspecified check and a
// TextUnit from value and unit type.
@file:JvmName("c_2")

package y0

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp

/** value.sp */
fun z(value: Double): TextUnit = value.sp

/** value.sp */
fun A(value: Int): TextUnit = value.sp

/** Whether [unit] has no type (arithmetic on it is not allowed). */
@JvmName("I")
fun I(unit: TextUnit): Boolean = unit.isUnspecified

/** The TextUnit of [value] in the unit type whose packed bits are [unitType]. */
@JvmName("T")
fun T(value: Float, unitType: Long): TextUnit = TextUnit(value, TextUnitType(unitType))
