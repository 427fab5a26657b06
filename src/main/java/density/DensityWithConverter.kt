package density

import app.fontscale.FontScaleConverter

/**
 * 带字体缩放转换器的 Density，支持非线性映射。
 */
data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter
) : Density {

    /**
     * Only Sp units are accepted; any other type throws. The value goes through converter, so the
     * result need not equal sp times fontScale times density.
     */
    override fun toPx(sp: TextUnit): Float {
        if (sp.type != TextUnitType.Sp) {
            error("Only Sp can convert to Px")
        }
        val pxFromSp = converter.toPx(sp.value)
        return pxFromSp
    }

    /**
     * The inverse mapping also goes through converter, and the result is always tagged as Sp.
     */
    override fun toSp(px: Float): TextUnit {
        val spValue = converter.toSp(px)
        return pack(spValue, TextUnitType.Sp.value)
    }
}
