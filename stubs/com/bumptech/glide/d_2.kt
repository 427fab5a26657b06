// Stands in, under its renamed name, for a holder of library statics that the tree calls as d_2:
// l is runtime-saveable's message for a value that cannot be saved. Others append members.
package com.bumptech.glide

object d_2 {
    @JvmStatic
    fun l(value: Any): String =
        "$value cannot be saved with the current SaveableStateRegistry: it keeps only types that fit in a " +
            "Bundle; give rememberSaveable a Saver for this type."
}
