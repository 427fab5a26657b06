package transformer

import androidx.viewpager2.widget.ViewPager2
import incall.CallStateHolder

/**
 * The page transition effects, by the index stored in Config.animation: 0 is CallStateHolder's default
 * zoom-and-fade (its else branch) and 1 to 12 are CallStateHolder's transformer modes 8 to 19.
 */
object PageTransformers {
    const val COUNT = 13

    /**
     * Index 0 or any index out of range gives mode 0. For example, index 1 gives mode 8 and 12
     * gives 19.
     */
    @JvmStatic
    fun create(index: Int): ViewPager2.PageTransformer =
        CallStateHolder(if (index in 1 until COUNT) index + 7 else 0)
}
