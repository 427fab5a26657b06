// The composable content slot of shrunk code: a composable lambda taking the composer and flags.
package e0

import androidx.compose.runtime.Composer

typealias ComposableContent = Function2<Composer, Int, Any?>
