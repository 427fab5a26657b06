// Stands in for the holder of a copied executor service's task future (kind 17).
package holders

class FutureHolder(@JvmField val future: Any?)
