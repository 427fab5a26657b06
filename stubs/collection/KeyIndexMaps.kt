// Stands in for androidx.collection's emptyObjectIntMap() as the key index map copy uses it.
package collection

object KeyIndexMaps {
    @JvmField val EMPTY = KeyIndexMap(0)
}
