/*
 * Holds a read-only list of backgrounds as one object.
 */
package com.rendanex.model

import androidx.annotation.Keep

@Keep
data class BgWrapper(var list : List<Bg> = ArrayList())
