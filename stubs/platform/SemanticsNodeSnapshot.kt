// Stands in for Compose UI's SemanticsNodeCopy (internal in the served ui 1.7.7): a node's
// configuration at the time of the copy.
package platform

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import capture.SemanticsNodeTable

/**
 * currentNodes is ignored and no child ids are kept, unlike Compose's copy.
 */
class SemanticsNodeSnapshot(node: SemanticsNode, @Suppress("UNUSED_PARAMETER") currentNodes: SemanticsNodeTable) {
    @JvmField val config: SemanticsConfiguration = node.config
}
