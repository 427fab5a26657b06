// Stands in, under its shrunk name, for Compose runtime's static composition local as theme/AppTheme.java
// builds it (new R0_2(default factory)); local is the served CompositionLocal.
package W

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

class R0_2(defaultFactory: () -> Any?) {
    @JvmField val local: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(defaultFactory)
}
