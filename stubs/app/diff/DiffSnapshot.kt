// Stands in for the lists that the served AsyncListDiffer's private diff callback compares: the
// list shown (oldList) and the one submitted (newList).
package app.diff

class DiffSnapshot(@JvmField val oldList: List<*>, @JvmField val newList: List<*>)
