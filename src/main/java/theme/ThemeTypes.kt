package theme

// The app's theme types (AppTheme is their supertype; AppTheme.appTheme picks the colour scheme by type,
// common2.CommonHelpers.resolveTheme picks the type from the settings). The colour members keep the names
// that AppTheme.java reads: field a is the accent colour, a() the background, b() the primary and c() the
// text colour.

/** The system's dynamic (Material You) theme: the "use system theme" setting is on. */
class DefaultTheme : AppTheme()

/** A theme of set colours: a() is the background, b() the primary and c() the text colour. */
abstract class ColorTheme(
    @JvmField val primaryColor: Int,
    @JvmField val backgroundColor: Int,
    @JvmField val appIconColor: Int,
    @JvmField val textColor: Int
) : AppTheme() {
    /**
     * These do not follow the constructor order: a() returns the second argument (background) and
     * b() returns the first (primary).
     */
    fun a(): Int = backgroundColor
    fun b(): Int = primaryColor
    /**
     * c() returns the fourth argument. The third, appIconColor, has no accessor here, and field a
     * exists only in DeviceTheme and StyledTheme.
     */
    fun c(): Int = textColor
}

/** White text on black primary and background (android.support.v4.media.a_2 v()). */
class DeviceTheme(@JvmField val a: Int, primaryColor: Int, backgroundColor: Int, appIconColor: Int, textColor: Int) :
    ColorTheme(primaryColor, backgroundColor, appIconColor, textColor)

/** Dark text on white primary and background (android.support.v4.media.a_2 y()). */
class StyledTheme(@JvmField val a: Int, primaryColor: Int, backgroundColor: Int, appIconColor: Int, textColor: Int) :
    ColorTheme(primaryColor, backgroundColor, appIconColor, textColor)

/** Any other colours: the primary colour is the palette colour of the stored primary (colors.Palette). */
class PaletteTheme(primaryColor: Int, backgroundColor: Int, appIconColor: Int, textColor: Int) :
    ColorTheme(primaryColor, backgroundColor, appIconColor, textColor)
