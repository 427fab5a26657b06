// Stands in for the renamed raw pointer input event of the served Compose UI internals.
package app.tags

class RawPointerEvent(@JvmField val pointers: ArrayList<*>)
