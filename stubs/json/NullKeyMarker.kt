// Stands in for kotlinx.serialization's JsonPath.Tombstone: the marker of a path slot that holds
// no key.
package json

class NullKeyMarker private constructor() {
    companion object {
        @JvmField val INSTANCE = NullKeyMarker()
    }
}
