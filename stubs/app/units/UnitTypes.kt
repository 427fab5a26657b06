// Stands in for Compose's TextUnitType equality on raw type values (value class helpers not
// callable by their packed form from here).
package app.units

object UnitTypes {
    @JvmStatic
    fun isSame(first: Long, second: Long): Boolean = first == second
}
