// Stands in, under its renamed name, for a holder of library statics that the tree calls as d_2:
// l is runtime-saveable's message for a value that cannot be saved; p is foundation's
// isSystemInDarkTheme (also for shrunk code holding a W.p_2). Others append members.
package com.bumptech.glide

import W.p_2
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object d_2 {
    @JvmStatic
    fun l(value: Any): String =
        "$value cannot be saved with the current SaveableStateRegistry: it keeps only types that fit in a " +
            "Bundle; give rememberSaveable a Saver for this type."

    @Composable
    fun p(): Boolean = isSystemInDarkTheme()

    private val darkTheme: @Composable () -> Boolean = { isSystemInDarkTheme() }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun p(composer: p_2): Boolean = (darkTheme as (Composer, Int) -> Boolean)(composer.composer, 0)
}
