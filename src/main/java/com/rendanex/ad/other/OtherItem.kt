/*
 * One promoted entry, parsed by Gson from the downloaded JSON.
 */
package com.rendanex.ad.other

data class OtherItem(
    var pkg: String = "",
    var icon: String = "",
    var banner: String = "",
    var imgs: List<String> = ArrayList()
)
