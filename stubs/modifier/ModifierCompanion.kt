// The shrunk holders of Compose UI's Modifier: the empty modifier (Modifier.Companion) and chaining.
package modifier

import androidx.compose.ui.Modifier

object ModifierCompanion {
    @JvmField val instance: Modifier = Modifier
}

object ModifierChain {
    @JvmStatic
    fun attach(modifier: Modifier, other: Modifier): Modifier = modifier.then(other)
}
