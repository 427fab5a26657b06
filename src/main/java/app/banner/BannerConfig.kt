/*
 * Holds the colors, button shape and corner radius for a banner, each with a default. parseConfig
 * overwrites only the fields named in a comma-separated `key=value` string and leaves the rest
 * unchanged.
 */
package app.banner

import android.graphics.Color

data class BannerConfig(
    var loadingColor: Int = Color.WHITE,
    var bgColor: Int = Color.WHITE,
    var bgStrokeColor: Int = Color.TRANSPARENT,
    var titleColor: Int = Color.BLACK,
    var badgeColor: Int = Color.WHITE,
    var badgeBgColor: Int = Color.YELLOW,
    var contentColor: Int = Color.BLACK,
    var contentBgColor: Int = Color.WHITE,
    var actionBgColor: Int = Color.BLUE,
    var actionColor: Int = Color.WHITE,
    var actionShape: String = "",
    var cardRadius: Int = 8
) {

    /** Reads comma-separated `key=value` pairs; only keys present in [model] are applied. */
    fun parseConfig(model: String){

        // Each piece is split on "=", so "bgColor=#FF0000,cardRadius=12" gives ["bgColor",
        // "#FF0000"] and ["cardRadius", "12"]. Keys are used as written, and only values are
        // trimmed later.
        val rawArray = model.split(",").map {
            it.split("=")
        }
        val mapValues = mutableMapOf<String, String>()
        // A piece with no "=" gets the same text as key and value. A piece with extra "=" keeps
        // only its first and last parts.
        rawArray.forEach {
            // If a key appears more than once, put overwrites it, so the last occurrence wins.
            mapValues.put(it.first(), it.last())
        }
        // Color.parseColor throws IllegalArgumentException on an unrecognized color. Fields
        // assigned before that point keep their new values, so a bad entry can leave the config
        // partly updated.
        if (mapValues.containsKey("loadingColor")) loadingColor = Color.parseColor(mapValues["loadingColor"]!!.trim())
        if (mapValues.containsKey("contentBgColor")) contentBgColor = Color.parseColor(mapValues["contentBgColor"]!!.trim())
        if (mapValues.containsKey("bgColor")) bgColor = Color.parseColor(mapValues["bgColor"]!!.trim())
        if (mapValues.containsKey("titleColor")) titleColor = Color.parseColor(mapValues["titleColor"]!!.trim())
        if (mapValues.containsKey("badgeColor")) badgeColor = Color.parseColor(mapValues["badgeColor"]!!.trim())
        if (mapValues.containsKey("badgeBgColor")) badgeBgColor = Color.parseColor(mapValues["badgeBgColor"]!!.trim())
        if (mapValues.containsKey("contentColor")) contentColor = Color.parseColor(mapValues["contentColor"]!!.trim())
        if (mapValues.containsKey("actionBgColor")) actionBgColor = Color.parseColor(mapValues["actionBgColor"]!!.trim())
        if (mapValues.containsKey("actionColor")) actionColor = Color.parseColor(mapValues["actionColor"]!!.trim())
        if (mapValues.containsKey("bgStrokeColor")) bgStrokeColor = Color.parseColor(mapValues["bgStrokeColor"]!!.trim())
        // Unlike the color values, the shape value is stored without trimming.
        if (mapValues.containsKey("actionShape")) actionShape = mapValues["actionShape"] ?: ""
        // toInt throws NumberFormatException for a value that is not an integer, for example
        // "12px".
        if (mapValues.containsKey("cardRadius")) cardRadius = mapValues["cardRadius"]?.toInt() ?: 8
    }
}
