// A composable lambda invoked with two values, the composer and the changed flags.
package app.blocks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

fun ComposableLambda.call(first: Any?, second: Any?, composer: Composer, changed: Int): Any? =
    invoke(first, second, composer, changed)
