// Compose runtime's Composer.changed(Boolean) under its shrunk Kotlin caller's name.
package runtime

import androidx.compose.runtime.Composer

fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)
