// Stands in for Compose UI's pointer input change as the shrunk code reads it (id and whether it
// is marked).
package pointer

class PointerChange(@JvmField val id: Long, @JvmField var marked: Boolean)
