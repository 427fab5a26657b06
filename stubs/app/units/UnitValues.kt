// Stands in for Compose's TextUnit accessors on its packed value (TextUnit's constructor and
// packedValue are internal in the served ui-unit 1.7.7): type bits and float value.
package app.units

object UnitValues {
    @JvmStatic
    fun typeOf(packed: Long): Long = packed and 0xFF00000000L

    @JvmStatic
    fun valueOf(packed: Long): Float = java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt())
}
