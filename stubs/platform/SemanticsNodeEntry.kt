// Stands in for Compose UI's SemanticsNodeWithAdjustedBounds (internal in the served ui 1.7.7).
package platform

import android.graphics.Rect
import androidx.compose.ui.semantics.SemanticsNode

class SemanticsNodeEntry(@JvmField val node: SemanticsNode, @JvmField val adjustedBounds: Rect)
