// Hands on to Compose text's inclusion strategy that handwriting gestures use by default.
package P0

import androidx.compose.ui.text.TextInclusionStrategy

object Granularities {
    @JvmField val defaultMatcher: TextInclusionStrategy = TextInclusionStrategy.ContainsCenter
}
