// Hands on to Compose UI's alignments.
package i0

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val center: Alignment = Alignment.Center
}
