/*
 * A category ranks 1 if its name occurs in the given string, else 0; an empty name always ranks 1.
 */
package com.rendanex.model

import androidx.annotation.Keep

@Keep
data class AlertStyleCat(
    var name: String = "",
    var selected: Boolean = false
) {
    fun priority(adaptiveFolders: String): Int {
        if (adaptiveFolders.contains(name)) {
            return 1
        }
        return 0
    }
}
