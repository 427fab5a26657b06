// Hands on, under the name the shrunk theme code uses, to material3's default canScroll of a scroll
// behaviour: ALWAYS = { true }.
package material

object CanScroll {
    @JvmField val ALWAYS: () -> Boolean = { true }
}
