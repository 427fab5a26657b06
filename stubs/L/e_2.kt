// Stands in, under its renamed name, for foundation's RoundedCornerShapeKt. Java callers cannot
// name RoundedCornerShape-0680j_4 (its size is a Dp value class), so this hands on.
@file:JvmName("e_2")

package L

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** CircleShape. */
@JvmField
val a: RoundedCornerShape = CircleShape

/** RoundedCornerShape(size.dp). */
fun a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)
