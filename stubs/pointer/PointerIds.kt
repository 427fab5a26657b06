// Stands in for Compose UI's PointerId equality on raw ids (value class helper).
package pointer

object PointerIds {
    @JvmStatic
    fun same(first: Long, second: Long): Boolean = first == second
}
