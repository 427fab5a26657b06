// Stands in for Compose UI's AndroidContentCaptureManager (internal in the served ui 1.7.7): the
// members its posted content-capture check reads, and the open-addressed id -> node table it walks
// (8 control bytes per metadata word, a byte below 0x80 marks a used slot).
package capture

import androidx.collection.MutableIntObjectMap
import androidx.compose.ui.semantics.SemanticsNode
import platform.OwnerView
import platform.SemanticsNodeSnapshot

class SemanticsNodeTable(@JvmField val keys: IntArray, @JvmField val values: Array<Any?>, @JvmField val metadata: LongArray) {
    fun get(id: Int): Any? {
        for (group in 0 until metadata.size - 1) {
            var slots = metadata[group]
            for (slot in 0 until 8) {
                val index = (group shl 3) + slot
                if ((slots and 0xffL) < 0x80L && index < keys.size && keys[index] == id) return values[index]
                slots = slots shr 8
            }
        }
        return null
    }
}

abstract class ContentCaptureTracker(@JvmField val view: OwnerView) {
    @JvmField val previousNodes = MutableIntObjectMap<SemanticsNodeSnapshot>()
    @JvmField var previousRoot: SemanticsNodeSnapshot? = null
    @JvmField var nodesInvalidated = false

    abstract fun isEnabled(): Boolean
    abstract fun currentNodes(): SemanticsNodeTable
    abstract fun sendDisappearedEvents(root: SemanticsNode, previous: SemanticsNodeSnapshot?)
    abstract fun sendAppearedEvents(root: SemanticsNode, previous: SemanticsNodeSnapshot?)
    abstract fun sendTextUpdate(id: Int, text: String)
}
