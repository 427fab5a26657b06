// Stand-ins for a layout library's positions (not served): a fixed position, and one shifted by an
// offset from another, as an offset provider gives it.
package incall

interface Position

class FixedPosition(@JvmField val value: Int) : Position

class ShiftedPosition(@JvmField val offset: Int, @JvmField val base: Position) : Position

fun interface OffsetProvider {
    fun offset(): Int
}
