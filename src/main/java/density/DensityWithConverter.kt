/*
 * Density whose Sp and Dp conversions go through a FontScaleConverter instead of multiplying by
 * fontScale, so large font scales can map non-linearly.
 */
package density

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.fontscaling.FontScaleConverter

/**
 * 带字体缩放转换器的 Density，支持非线性映射。
 */
data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter
) : Density {

    override fun TextUnit.toDp(): Dp {
        // Only Sp values are accepted; Em or Unspecified units throw IllegalStateException.
        if (type != TextUnitType.Sp) {
            error("Only Sp can convert to Px")
        }
        val pxFromSp = converter.convertSpToDp(value)
        return Dp(pxFromSp)
    }

    override fun Dp.toSp(): TextUnit {
        val spValue = converter.convertDpToSp(value)
        return spValue.sp
    }
}
