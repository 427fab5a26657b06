// Stands in for the renamed screen-to-local position calculator of the served Compose UI internals.
package layout

interface PositionCalculator {
    fun screenToLocal(positionOnScreen: Long): Long
}
