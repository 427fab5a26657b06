// Stands in, under its shrunk name, for Compose runtime's restart scope (ScopeUpdateScope): the block
// stored in d is the one the scope reruns the composable with.
package W

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

class n0_2(scope: ScopeUpdateScope) {
    @JvmField var d: Function2<Composer, Int, Unit>? = null

    init {
        scope.updateScope { composer, changed -> d?.invoke(composer, changed) }
    }
}
