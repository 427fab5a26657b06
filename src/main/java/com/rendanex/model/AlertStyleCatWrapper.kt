/*
 * Holds a mutable list of style categories as one object.
 */
package com.rendanex.model

import androidx.annotation.Keep

@Keep
data class AlertStyleCatWrapper(
    var list: MutableList<AlertStyleCat> = mutableListOf()
)
