/*
 * Plain in-memory contact entry; color defaults to opaque black ARGB.
 */
package com.rendanex.model

import androidx.annotation.Keep

@Keep
data class Contact(
    var contactId: Long = 0,
    var group: String = "",
    var name: String = "",
    var color: Int = 0xFF000000.toInt(),
    var select: Boolean = false
)
