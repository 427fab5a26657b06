// Stands in for the renamed remembered pointer state of the served Compose UI internals.
package input

class PointerState(@JvmField val uptime: Long, @JvmField val positionOnScreen: Long, @JvmField val down: Boolean)
