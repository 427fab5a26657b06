// The shrunk name of a composable content lambda: invoked with the composer and the changed flags.
package composable

import androidx.compose.runtime.Composer

typealias ContentLambda = Function2<Composer, Int, Any?>
